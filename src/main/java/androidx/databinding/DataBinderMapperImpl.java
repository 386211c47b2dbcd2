/*
 * Merges the app package's binding mapper into the one data binding consults.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new care.photon.photonplus.DataBinderMapperImpl());
  }
}
