package androidx.databinding;

/**
 * The mapper DataBindingUtil creates by this name: it merges the app's mapper with those it
 * depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Registers the app module's generated mapper, through which its layouts resolve their
    // bindings.
    addMapper(new com.belneren.usbotg.usbotgchecker.usbotgcheckerpro.DataBinderMapperImpl());
  }
}
