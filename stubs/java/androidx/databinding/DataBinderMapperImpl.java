// Replaces androidx.databinding.DataBinderMapperImpl, which the data-binding compiler generates for the app (no
// annotation processor runs here): the mapper DataBindingUtil asks, merging the mappers of the modules with data
// binding layouts, here com.telronor.ethiopian.lib's.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new com.telronor.ethiopian.lib.DataBinderMapperImpl());
    }
}
