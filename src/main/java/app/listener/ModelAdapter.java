/*
 * Shows a list of models in a RecyclerView, choosing each row's view and presenter by the exact
 * class of the model at that position. Subclasses register each model class in onRegisterModels,
 * which pairs it with a view factory and a presenter factory. The registration order gives the
 * view type, which indexes the two parallel factory lists. onCreateViewHolder builds the view and
 * its presenter from the factories at that index, and onBindViewHolder releases that presenter and
 * binds it to the current item. Binds that carry a payload go to presenters that implement
 * ResultListener, and destroyPresenters releases every presenter created so far.
 */
package app.listener;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.recycler.presenter.HasView;
import app.recycler.presenter.ItemPresenter;

import com.gartetro.keep.data.model.BaseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * 模型适配器
 */
public abstract class ModelAdapter<Model extends BaseModel>
        extends ModelListAdapter<ModelAdapter.ViewHolder, Model> {

    /**
     * Every presenter created in onCreateViewHolder is kept here for destroyPresenters and is never removed.
     */
    public final Set<ItemPresenter> presenters = new HashSet<>();//项Presenter集
    /**
     * Maps a model class to its index in viewFactories and presenterFactories; that index is also
     * the view type.
     */
    public Map<Class<? extends BaseModel>, Integer> typeIndexMap = new HashMap<>();//项类型映射集
    /**
     * Stays the same length as presenterFactories, because registerModel adds one entry to each
     * list per registration.
     */
    public List<ViewFactory> viewFactories = new ArrayList<>();//视图(工厂)集
    public List<PresenterFactory> presenterFactories = new ArrayList<>();//Presenter工厂集

    /**
     * onRegisterModels runs inside this constructor, so a subclass's own field initializers have
     * not run yet when it executes, while this class's maps and lists already exist.
     */
    public ModelAdapter() {//适配器初始化后立即进行模型注册工作
        onRegisterModels();
    }

    /**
     * 先释放 Presenter，再绑定新的模型
     */
    public <M extends Model> void bindPresenter(ItemPresenter<? extends HasView, M> presenter, M model) {
        // A null model is ignored, so the presenter keeps whatever it was bound to before.
        if (model == null) return;
        presenter.release();
        presenter.bind(model);
    }

    /**
     * Looks up the exact runtime class, so a subclass of a registered model is not matched and
     * yields -1.
     */
    public int indexOfModel(Class<? extends BaseModel> modelClass) {
        return typeIndexMap.containsKey(modelClass) ? typeIndexMap.get(modelClass) : -1;
    }

    @Override
    public  void onBindViewHolder(ViewHolder holder, int position) {
        // The holder's presenter is null for the -1 view type and for models registered with the
        // default factory, so such rows are never bound.
        ItemPresenter presenter = holder.presenter;
        if (presenter == null)
            return;

        presenter.setHolder(holder);

        bindPresenter(holder.presenter, getItem(position));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // A non-empty payload does not trigger a full rebind: only a ResultListener presenter
        // hears about it, and for other presenters the update is dropped.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else if (holder.presenter instanceof ResultListener){
            ((ResultListener)holder.presenter).onResult(getItem(position), payloads);
        }
    }

    @Override
    public  ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder;
        // A type of -1 comes from a null item or an unregistered class, and it gets a blank View
        // with no presenter.
        if(viewType >= 0) {
            HasView view = viewFactories.get(viewType).createView(parent);
            ItemPresenter presenter = presenterFactories.get(viewType).createPresenter(view);
            if(presenter != null) presenters.add(presenter);
            holder = new ViewHolder(view.getView(), presenter);
        } else holder = new ViewHolder(new View(parent.getContext()), null);

        return holder;
    }

    public void destroyPresenters() {
        for (ItemPresenter presenter : presenters) {
            presenter.release();
        }
    }

    /**
     * 注册储存模型
     *
     * @param typeForModel   模型类型
     * @param viewFactory    视图
     * @param presenterFactory 项Presenter
     */
    public <V extends HasView, M extends BaseModel> void registerModel(Class<? extends M> typeForModel, ViewFactory<? extends V> viewFactory, PresenterFactory<? extends V, ? extends M> presenterFactory) {
        if (typeIndexMap.containsKey(typeForModel)) {//防止模型被重复注册储存
            throw new IllegalStateException(
                    String.format(Locale.CHINA,
                            "Model %s already registered in this adapter. Register each model only once. ",
                            typeForModel.getName()));
        }

        // The new index is the list size before adding, so the first registered class gets type 0
        // and the second gets type 1.
        typeIndexMap.put(typeForModel, viewFactories.size());
        viewFactories.add(viewFactory);
        // A null presenter factory is replaced so that both lists keep growing in step; the
        // default factory returns null, which leaves that row's holder without a presenter.
        if (presenterFactory == null) {
            presenterFactory = defaultPresenterFactory;
        }
        presenterFactories.add(presenterFactory);
    }

    //把模型注册到这里
    public abstract void onRegisterModels();

    /**
     * 通过模型来获取视图类型
     */
    @Override
    public final int getItemViewType(int position) {
        // A null item returns -1 here, as indexOfModel does for an unregistered class, and
        // onCreateViewHolder then builds an empty placeholder row for it.
        BaseModel model = getItem(position);
        if (model != null) {
            Class modelClass = model.getClass();
            try {
                return indexOfModel(modelClass);
            } catch (NullPointerException exception) {
                throw new IllegalStateException(String.format(Locale.CHINA, "model %s not registered in %s", modelClass.toString(), getClass().getName()));
            }
        }
        return -1;
    }

    /**
     * One shared instance serves every adapter; it has no state.
     */
    public static final PresenterFactory defaultPresenterFactory = new EmptyPresenterFactory();//空白视图PresenterFactory类的静态成员

    /**
     * 模型(中)对应视图的工厂接口
     *
     */
    public interface ViewFactory<V extends HasView> {
        V createView(ViewGroup parent);
    }

    /**
     * 视图(中)对应Presenter的工厂接口
     *
     */
    public interface PresenterFactory<V extends HasView, M extends BaseModel> {

        ItemPresenter<V, M> createPresenter(V view);
    }

    /**
     * 不创建 Presenter 的默认工厂
     *
     */
    public static class EmptyPresenterFactory implements PresenterFactory {

        @Override
        public ItemPresenter createPresenter(HasView view) {
            return null;
        }
    }

    public  static final class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Each holder keeps the presenter it was created with, so a recycled holder reuses that
         * presenter for whatever item it is bound to next.
         */
        public final ItemPresenter presenter;

        public ViewHolder(View itemView, ItemPresenter presenter) {
            super(itemView);
            this.presenter = presenter;
        }
    }
}
