package app.listener;

import com.gartetro.keep.data.model.BaseModel;

/**
 * 模型适配器
 */
public abstract class SimpleModelAdapter extends ModelAdapter<BaseModel> {
}
