/*
 * Base RecyclerView adapter that keeps the items in a replaceable list and notifies the data set
 * as changed whenever it is cleared or replaced.
 */
package app.listener;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 模型列表适配器基类
 */
public abstract class ModelListAdapter<VH extends RecyclerView.ViewHolder, T> extends RecyclerView.Adapter<VH> {

    public List<T> items = new ArrayList<>();

    public void clearItems() {
        if (items != null)
            items.clear();

        notifyDataSetChanged();
    }

    public List<T> getItems() {
        return items;
    }

    /**
     * Positions at or past the end give null instead of throwing, and ModelAdapter turns a null
     * item into view type -1.
     */
    public T getItem(int position) {
        if (position >= items.size())
            return null;
        else
            return items.get(position);
    }

    public <R extends T> void setItems(List<R> modelData) {
        if (modelData == null) {
            throw new IllegalArgumentException("modelData must not be null");
        }
        // The caller's own list becomes the backing list, so later edits to that list show up here
        // but still need a notify call.
        this.items = (List<T>) modelData;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
