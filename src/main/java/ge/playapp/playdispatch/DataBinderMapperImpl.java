/*
 * Turns an Android layout resource id plus an inflated root view into the matching ViewDataBinding
 * object for the androidx data binding library. A resource id is first mapped through
 * INTERNAL_LAYOUT_ID_LOOKUP to a private code from 1 to 29, and the switch in getDataBinder
 * branches on that code. The root view's tag string then decides which implementation class is
 * built, so a layout with several folder variants gets the class for the variant actually
 * inflated. getLayoutId goes the other way, from a tag string to a resource id, and
 * convertBrIdToString turns small variable ids into names.
 */
package ge.playapp.playdispatch;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ge.playapp.playdispatch.databinding.ActivityBarcodeScannerBindingImpl;
import ge.playapp.playdispatch.databinding.ActivityEmployeeSignatureBindingImpl;
import ge.playapp.playdispatch.databinding.ActivityImageCaptureBindingImpl;
import ge.playapp.playdispatch.databinding.ActivityImageCaptureLocalBindingImpl;
import ge.playapp.playdispatch.databinding.ActivityImageListBindingImpl;
import ge.playapp.playdispatch.databinding.ActivityImagePreviewBindingImpl;
import ge.playapp.playdispatch.databinding.ActivityInspectionBindingImpl;
import ge.playapp.playdispatch.databinding.ActivityLoadDetailsBindingImpl;
import ge.playapp.playdispatch.databinding.ActivityLoadsBindingImpl;
import ge.playapp.playdispatch.databinding.ActivityLoginBindingImpl;
import ge.playapp.playdispatch.databinding.ActivityPdfPreviewWebBindingImpl;
import ge.playapp.playdispatch.databinding.ActivityRegistrationBindingImpl;
import ge.playapp.playdispatch.databinding.ActivityRemoteImagePreviewBindingImpl;
import ge.playapp.playdispatch.databinding.ActivityRoomBindingImpl;
import ge.playapp.playdispatch.databinding.ActivitySettingsBindingImpl;
import ge.playapp.playdispatch.databinding.ActivitySignatureBindingImpl;
import ge.playapp.playdispatch.databinding.ActivityTextRecognitionBindingImpl;
import ge.playapp.playdispatch.databinding.ActivityVehicleInfoBindingImpl;
import ge.playapp.playdispatch.databinding.ActivityWebViewBindingImpl;
import ge.playapp.playdispatch.databinding.FragmentAdditionalImageBindingImpl;
import ge.playapp.playdispatch.databinding.FragmentBlankBindingImpl;
import ge.playapp.playdispatch.databinding.FragmentDamageMarkBindingImpl;
import ge.playapp.playdispatch.databinding.FragmentDamageMarkBindingLandImpl;
import ge.playapp.playdispatch.databinding.FragmentDamageMarkBindingPortImpl;
import ge.playapp.playdispatch.databinding.FragmentEmptyBindingImpl;
import ge.playapp.playdispatch.databinding.FragmentOverlayBindingImpl;
import ge.playapp.playdispatch.databinding.FragmentOverlayFrontBindingImpl;
import ge.playapp.playdispatch.databinding.FragmentVehicleInfoBindingImpl;
import ge.playapp.playdispatch.databinding.ItemImageBindingImpl;
import ge.playapp.playdispatch.databinding.ItemImmutableImageBindingImpl;
import ge.playapp.playdispatch.databinding.ItemOverlayBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A DataBinderMapper subclass whose lookup state is all static and filled once in static
 * initializers, so every instance answers the same way and holds no data of its own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private codes run from 1 to 29 with no gaps and no repeats. 0 is kept free because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder treats any code of 0 or
   * below as a layout it does not handle. A new layout needs four things: a fresh code here, an
   * entry in INTERNAL_LAYOUT_ID_LOOKUP, a case in the switch and a tag in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYBARCODESCANNER = 1;

  private static final int LAYOUT_ACTIVITYEMPLOYEESIGNATURE = 2;

  private static final int LAYOUT_ACTIVITYIMAGECAPTURE = 3;

  private static final int LAYOUT_ACTIVITYIMAGECAPTURELOCAL = 4;

  private static final int LAYOUT_ACTIVITYIMAGELIST = 5;

  private static final int LAYOUT_ACTIVITYIMAGEPREVIEW = 6;

  private static final int LAYOUT_ACTIVITYINSPECTION = 7;

  private static final int LAYOUT_ACTIVITYLOADDETAILS = 8;

  private static final int LAYOUT_ACTIVITYLOADS = 9;

  private static final int LAYOUT_ACTIVITYLOGIN = 10;

  private static final int LAYOUT_ACTIVITYPDFPREVIEWWEB = 11;

  private static final int LAYOUT_ACTIVITYREGISTRATION = 12;

  private static final int LAYOUT_ACTIVITYREMOTEIMAGEPREVIEW = 13;

  private static final int LAYOUT_ACTIVITYROOM = 14;

  private static final int LAYOUT_ACTIVITYSETTINGS = 15;

  private static final int LAYOUT_ACTIVITYSIGNATURE = 16;

  private static final int LAYOUT_ACTIVITYTEXTRECOGNITION = 17;

  private static final int LAYOUT_ACTIVITYVEHICLEINFO = 18;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 19;

  private static final int LAYOUT_FRAGMENTADDITIONALIMAGE = 20;

  private static final int LAYOUT_FRAGMENTBLANK = 21;

  /**
   * One code serves all three folder variants of this layout; the switch tells them apart by tag,
   * not by code.
   */
  private static final int LAYOUT_FRAGMENTDAMAGEMARK = 22;

  private static final int LAYOUT_FRAGMENTEMPTY = 23;

  private static final int LAYOUT_FRAGMENTOVERLAY = 24;

  private static final int LAYOUT_FRAGMENTOVERLAYFRONT = 25;

  private static final int LAYOUT_FRAGMENTVEHICLEINFO = 26;

  private static final int LAYOUT_ITEMIMAGE = 27;

  private static final int LAYOUT_ITEMIMMUTABLEIMAGE = 28;

  private static final int LAYOUT_ITEMOVERLAY = 29;

  /**
   * Keyed by R.layout resource id and valued by the private codes above, sized for the 29 entries
   * put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(29);

  static {
    // Insertion order carries no meaning, since SparseIntArray keeps its keys sorted. What matters
    // is that each resource id appears once, because a second put for the same id would replace
    // the first code.
    INTERNAL_LAYOUT_ID_LOOKUP.put(ge.playapp.playdispatch.R.layout.activity_barcode_scanner, LAYOUT_ACTIVITYBARCODESCANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ge.playapp.playdispatch.R.layout.activity_employee_signature, LAYOUT_ACTIVITYEMPLOYEESIGNATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ge.playapp.playdispatch.R.layout.activity_image_capture, LAYOUT_ACTIVITYIMAGECAPTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ge.playapp.playdispatch.R.layout.activity_image_capture_local, LAYOUT_ACTIVITYIMAGECAPTURELOCAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ge.playapp.playdispatch.R.layout.activity_image_list, LAYOUT_ACTIVITYIMAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ge.playapp.playdispatch.R.layout.activity_image_preview, LAYOUT_ACTIVITYIMAGEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ge.playapp.playdispatch.R.layout.activity_inspection, LAYOUT_ACTIVITYINSPECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ge.playapp.playdispatch.R.layout.activity_load_details, LAYOUT_ACTIVITYLOADDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ge.playapp.playdispatch.R.layout.activity_loads, LAYOUT_ACTIVITYLOADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ge.playapp.playdispatch.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ge.playapp.playdispatch.R.layout.activity_pdf_preview_web, LAYOUT_ACTIVITYPDFPREVIEWWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ge.playapp.playdispatch.R.layout.activity_registration, LAYOUT_ACTIVITYREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ge.playapp.playdispatch.R.layout.activity_remote_image_preview, LAYOUT_ACTIVITYREMOTEIMAGEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ge.playapp.playdispatch.R.layout.activity_room, LAYOUT_ACTIVITYROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ge.playapp.playdispatch.R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ge.playapp.playdispatch.R.layout.activity_signature, LAYOUT_ACTIVITYSIGNATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ge.playapp.playdispatch.R.layout.activity_text_recognition, LAYOUT_ACTIVITYTEXTRECOGNITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ge.playapp.playdispatch.R.layout.activity_vehicle_info, LAYOUT_ACTIVITYVEHICLEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ge.playapp.playdispatch.R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ge.playapp.playdispatch.R.layout.fragment_additional_image, LAYOUT_FRAGMENTADDITIONALIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ge.playapp.playdispatch.R.layout.fragment_blank, LAYOUT_FRAGMENTBLANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ge.playapp.playdispatch.R.layout.fragment_damage_mark, LAYOUT_FRAGMENTDAMAGEMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ge.playapp.playdispatch.R.layout.fragment_empty, LAYOUT_FRAGMENTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ge.playapp.playdispatch.R.layout.fragment_overlay, LAYOUT_FRAGMENTOVERLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ge.playapp.playdispatch.R.layout.fragment_overlay_front, LAYOUT_FRAGMENTOVERLAYFRONT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ge.playapp.playdispatch.R.layout.fragment_vehicle_info, LAYOUT_FRAGMENTVEHICLEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ge.playapp.playdispatch.R.layout.item_image, LAYOUT_ITEMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ge.playapp.playdispatch.R.layout.item_immutable_image, LAYOUT_ITEMIMMUTABLEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ge.playapp.playdispatch.R.layout.item_overlay, LAYOUT_ITEMOVERLAY);
  }

  /**
   * Builds a binding for a single root view. An unregistered resource id gives null. A registered
   * id whose view has no tag throws RuntimeException, and a registered id whose tag matches none
   * of its variants throws IllegalArgumentException naming the tag received. Example:
   * R.layout.activity_login maps to code 10, and a tag of "layout/activity_login_0" then yields an
   * ActivityLoginBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an id not registered above, get returns 0, so the guard below skips straight to the null
    // return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here, so views from other layouts are
      // never required to carry a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no default branch; every code from 1 to 29 has its own case below, and each
      // case ends in either a return or a throw.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBARCODESCANNER: {
          // equals is called on the string literal, so a tag that is not a String simply fails the
          // comparison and reaches the IllegalArgumentException below rather than a
          // ClassCastException.
          if ("layout/activity_barcode_scanner_0".equals(tag)) {
            return new ActivityBarcodeScannerBindingImpl(component, view);
          }
          // A tag belonging to another layout lands here too, e.g. a view tagged
          // "layout/activity_room_0" passed with the id of activity_barcode_scanner.
          throw new IllegalArgumentException("The tag for activity_barcode_scanner is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEMPLOYEESIGNATURE: {
          if ("layout/activity_employee_signature_0".equals(tag)) {
            return new ActivityEmployeeSignatureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_employee_signature is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGECAPTURE: {
          if ("layout/activity_image_capture_0".equals(tag)) {
            return new ActivityImageCaptureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_capture is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGECAPTURELOCAL: {
          if ("layout/activity_image_capture_local_0".equals(tag)) {
            return new ActivityImageCaptureLocalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_capture_local is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGELIST: {
          if ("layout/activity_image_list_0".equals(tag)) {
            return new ActivityImageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGEPREVIEW: {
          if ("layout/activity_image_preview_0".equals(tag)) {
            return new ActivityImagePreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINSPECTION: {
          if ("layout/activity_inspection_0".equals(tag)) {
            return new ActivityInspectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_inspection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOADDETAILS: {
          if ("layout/activity_load_details_0".equals(tag)) {
            return new ActivityLoadDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_load_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOADS: {
          if ("layout/activity_loads_0".equals(tag)) {
            return new ActivityLoadsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_loads is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPDFPREVIEWWEB: {
          if ("layout/activity_pdf_preview_web_0".equals(tag)) {
            return new ActivityPdfPreviewWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pdf_preview_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTRATION: {
          if ("layout/activity_registration_0".equals(tag)) {
            return new ActivityRegistrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_registration is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREMOTEIMAGEPREVIEW: {
          if ("layout/activity_remote_image_preview_0".equals(tag)) {
            return new ActivityRemoteImagePreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_remote_image_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYROOM: {
          if ("layout/activity_room_0".equals(tag)) {
            return new ActivityRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_room is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNATURE: {
          if ("layout/activity_signature_0".equals(tag)) {
            return new ActivitySignatureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_signature is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEXTRECOGNITION: {
          if ("layout/activity_text_recognition_0".equals(tag)) {
            return new ActivityTextRecognitionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_text_recognition is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVEHICLEINFO: {
          if ("layout/activity_vehicle_info_0".equals(tag)) {
            return new ActivityVehicleInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vehicle_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDITIONALIMAGE: {
          if ("layout/fragment_additional_image_0".equals(tag)) {
            return new FragmentAdditionalImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_additional_image is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBLANK: {
          if ("layout/fragment_blank_0".equals(tag)) {
            return new FragmentBlankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_blank is invalid. Received: " + tag);
        }
        // Three tags share this resource id. A view inflated from the default folder gets
        // FragmentDamageMarkBindingImpl, one from layout-land gets the Land class and one from
        // layout-port gets the Port class. The checks are independent exact string matches, so
        // their order does not change the result.
        case  LAYOUT_FRAGMENTDAMAGEMARK: {
          if ("layout/fragment_damage_mark_0".equals(tag)) {
            return new FragmentDamageMarkBindingImpl(component, view);
          }
          if ("layout-land/fragment_damage_mark_0".equals(tag)) {
            return new FragmentDamageMarkBindingLandImpl(component, view);
          }
          if ("layout-port/fragment_damage_mark_0".equals(tag)) {
            return new FragmentDamageMarkBindingPortImpl(component, view);
          }
          // Reached only if the tag names none of the three variants.
          throw new IllegalArgumentException("The tag for fragment_damage_mark is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMPTY: {
          if ("layout/fragment_empty_0".equals(tag)) {
            return new FragmentEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOVERLAY: {
          if ("layout/fragment_overlay_0".equals(tag)) {
            return new FragmentOverlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_overlay is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOVERLAYFRONT: {
          if ("layout/fragment_overlay_front_0".equals(tag)) {
            return new FragmentOverlayFrontBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_overlay_front is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVEHICLEINFO: {
          if ("layout/fragment_vehicle_info_0".equals(tag)) {
            return new FragmentVehicleInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vehicle_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMAGE: {
          if ("layout/item_image_0".equals(tag)) {
            return new ItemImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMMUTABLEIMAGE: {
          if ("layout/item_immutable_image_0".equals(tag)) {
            return new ItemImmutableImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_immutable_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOVERLAY: {
          if ("layout/item_overlay_0".equals(tag)) {
            return new ItemOverlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_overlay is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the id was not found in INTERNAL_LAYOUT_ID_LOOKUP, because each of the 29
    // cases either returns a binding or throws. The null tells the caller that this mapper has no
    // binding for that layout.
    return null;
  }

  /**
   * Variant for a layout whose content is given as an array of root views. A null or empty array
   * returns null at once. Otherwise only the first view's tag is examined, and a missing tag on a
   * registered layout throws. No case here constructs a binding, so every path that does not throw
   * returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method; 0 means the id is not registered.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element is inspected; the length check above guarantees that it exists.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to its R.layout id; null and unregistered tags both give 0.
   * Example: "layout-port/fragment_damage_mark_0" gives R.layout.fragment_damage_mark, the same id
   * as the default and land tags.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first use here triggers loading of InnerLayoutIdLookup and its static block, so the tag
    // map is built only once a tag lookup is actually needed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, since unboxing a null Integer would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps variable ids 0 to 2 to names, e.g. 2 gives "viewModel". SparseArray.get returns null for
   * any other id, and that null is passed straight back to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * A fresh one-element list is built on every call, holding only a new base-adapters mapper from
   * androidx.databinding.library.baseAdapters.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Fixed table of the binding variable ids this mapper can name; id 0 is paired with "_all".
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Keys 0, 1 and 2 are contiguous, so the capacity of 3 given above holds all of them.
      sKeys.put(0, "_all");
      sKeys.put(1, "image");
      sKeys.put(2, "viewModel");
    }
  }

  /**
   * Maps a tag string to its resource id, the opposite direction to the switch in getDataBinder.
   * It holds 31 entries, two more than the 29 layouts, because fragment_damage_mark is registered
   * under three tags.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(31);

    static {
      // Each key has the form folder/file_0, the same strings getDataBinder compares against; e.g.
      // "layout/activity_login_0" maps to R.layout.activity_login.
      sKeys.put("layout/activity_barcode_scanner_0", ge.playapp.playdispatch.R.layout.activity_barcode_scanner);
      sKeys.put("layout/activity_employee_signature_0", ge.playapp.playdispatch.R.layout.activity_employee_signature);
      sKeys.put("layout/activity_image_capture_0", ge.playapp.playdispatch.R.layout.activity_image_capture);
      sKeys.put("layout/activity_image_capture_local_0", ge.playapp.playdispatch.R.layout.activity_image_capture_local);
      sKeys.put("layout/activity_image_list_0", ge.playapp.playdispatch.R.layout.activity_image_list);
      sKeys.put("layout/activity_image_preview_0", ge.playapp.playdispatch.R.layout.activity_image_preview);
      sKeys.put("layout/activity_inspection_0", ge.playapp.playdispatch.R.layout.activity_inspection);
      sKeys.put("layout/activity_load_details_0", ge.playapp.playdispatch.R.layout.activity_load_details);
      sKeys.put("layout/activity_loads_0", ge.playapp.playdispatch.R.layout.activity_loads);
      sKeys.put("layout/activity_login_0", ge.playapp.playdispatch.R.layout.activity_login);
      sKeys.put("layout/activity_pdf_preview_web_0", ge.playapp.playdispatch.R.layout.activity_pdf_preview_web);
      sKeys.put("layout/activity_registration_0", ge.playapp.playdispatch.R.layout.activity_registration);
      sKeys.put("layout/activity_remote_image_preview_0", ge.playapp.playdispatch.R.layout.activity_remote_image_preview);
      sKeys.put("layout/activity_room_0", ge.playapp.playdispatch.R.layout.activity_room);
      sKeys.put("layout/activity_settings_0", ge.playapp.playdispatch.R.layout.activity_settings);
      sKeys.put("layout/activity_signature_0", ge.playapp.playdispatch.R.layout.activity_signature);
      sKeys.put("layout/activity_text_recognition_0", ge.playapp.playdispatch.R.layout.activity_text_recognition);
      sKeys.put("layout/activity_vehicle_info_0", ge.playapp.playdispatch.R.layout.activity_vehicle_info);
      sKeys.put("layout/activity_web_view_0", ge.playapp.playdispatch.R.layout.activity_web_view);
      sKeys.put("layout/fragment_additional_image_0", ge.playapp.playdispatch.R.layout.fragment_additional_image);
      sKeys.put("layout/fragment_blank_0", ge.playapp.playdispatch.R.layout.fragment_blank);
      sKeys.put("layout/fragment_damage_mark_0", ge.playapp.playdispatch.R.layout.fragment_damage_mark);
      // The land and port tags map to the same id as the default tag on the line above, so
      // getLayoutId cannot tell the variants apart. Only getDataBinder distinguishes them, by
      // comparing the tag itself.
      sKeys.put("layout-land/fragment_damage_mark_0", ge.playapp.playdispatch.R.layout.fragment_damage_mark);
      sKeys.put("layout-port/fragment_damage_mark_0", ge.playapp.playdispatch.R.layout.fragment_damage_mark);
      sKeys.put("layout/fragment_empty_0", ge.playapp.playdispatch.R.layout.fragment_empty);
      sKeys.put("layout/fragment_overlay_0", ge.playapp.playdispatch.R.layout.fragment_overlay);
      sKeys.put("layout/fragment_overlay_front_0", ge.playapp.playdispatch.R.layout.fragment_overlay_front);
      sKeys.put("layout/fragment_vehicle_info_0", ge.playapp.playdispatch.R.layout.fragment_vehicle_info);
      sKeys.put("layout/item_image_0", ge.playapp.playdispatch.R.layout.item_image);
      sKeys.put("layout/item_immutable_image_0", ge.playapp.playdispatch.R.layout.item_immutable_image);
      // Keys must match the tag literals in getDataBinder character for character. A tag missing
      // here makes getLayoutId return 0 even though getDataBinder would accept it.
      sKeys.put("layout/item_overlay_0", ge.playapp.playdispatch.R.layout.item_overlay);
    }
  }
}
