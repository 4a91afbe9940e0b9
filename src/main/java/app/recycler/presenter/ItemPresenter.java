/*
 * Base presenter that binds a model of type M to a HasView for one RecyclerView item.
 */
package app.recycler.presenter;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemPresenter<V extends HasView, M> {

    public V view;
    public RecyclerView.ViewHolder holder = null;

    public ItemPresenter(V view) {
        this.view = view;
    }

    /**
     * 更新数据
     */
    public abstract void bind(M model);

    /**
     * 当前item所在位置
     */
    public int getPosition() {
        // Returns -1 until setHolder is called; after that, the holder's adapter position, which
        // RecyclerView also reports as -1 when the item has none.
        return holder != null ? holder.getAdapterPosition() : -1;
    }

    public void release() {
    }

    public void setHolder(RecyclerView.ViewHolder holder) {
        this.holder = holder;
    }
}
