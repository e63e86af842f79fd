// Stands in for the mapper that the data-binding compiler generates: DataBindingUtil loads it by name and it hands on to the app module's mapper.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // By name: loaded on the first lookup the others miss, skipped while it is not in the build.
        addMapper("com.garlafen.dtdc.riderapp.DataBinderMapperImpl");
        addMapper(new com.garlafen.payment.DataBinderMapperImpl());
    }
}
