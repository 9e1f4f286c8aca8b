package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil instantiates by name; data binding's compiler generates it for an
 * app. It hands every lookup to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new ge.playapp.playdispatch.DataBinderMapperImpl());
    }
}
