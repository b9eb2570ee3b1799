// Stand-in for the mapper that the data binding compiler generates into each app build.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.bradano.DataBinderMapperImpl());
    }
}
