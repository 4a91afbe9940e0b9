package app.recycler.presenter;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemPresenter<V extends HasView, M> {

    public V view;
    public RecyclerView.b0 holder = null;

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
        // Returns -1 until setHolder has supplied a holder.
        return holder != null ? holder.k() : -1;
    }

    public void release() {
    }

    public void setHolder(RecyclerView.b0 holder) {
        this.holder = holder;
    }
}
