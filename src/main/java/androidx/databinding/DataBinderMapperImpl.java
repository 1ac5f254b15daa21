package androidx.databinding;

/**
 * The mapper DataBindingUtil creates. It starts from the app's mapper; addMapper also adds the
 * mappers that one lists in collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Package-private, so only code in androidx.databinding can create it.
     */
    DataBinderMapperImpl() {
        addMapper(new com.personal.forum.DataBinderMapperImpl());
    }
}
