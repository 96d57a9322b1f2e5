/*
 * Connects a BillCodeInfoActivity to its layout through ButterKnife: bind looks up each required
 * view by resource id, assigns it to a field on the activity, and attaches a debouncing click
 * listener that forwards to the activity's single onClick(View). Views that get a listener are
 * also kept on the InnerUnbinder, which bind creates first and returns last. Calling unbind on
 * that object later detaches every listener and nulls the activity's view fields, so bind must run
 * once before unbind, and unbind may run only once. Two text lists, tv_views and et_views, group
 * labels and input fields so the activity can handle them together.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.pribevia.work.benefitlife.R;

/**
 * The type parameter lets a subclass of BillCodeInfoActivity reuse these bindings; every field
 * written below must be visible on that class, since they are assigned directly rather than
 * through setters.
 */
public class BillCodeInfoActivity$$ViewBinder<T extends BillCodeInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as
    // soon as it is found; if a lookup throws partway through, the fields and listeners set up
    // before it stay in place and no unbinder reaches the caller.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Reused scratch variable: each clickable view is held here between the lookup, the cast into
    // the field, the unbinder record and the listener attachment.
    View view;
    // Fields typed as plain View need only findRequiredView, which throws with the quoted
    // description if the id is absent from source, rather than leaving the field null.
    target.root_container = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
    // For typed fields, castView converts the found view to the field's declared type and reports
    // the same description if the view has a different type, so a layout change surfaces here
    // rather than at first use.
    target.mtb_title = finder.castView(finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'"), R.id.mtb_title, "field 'mtb_title'");
    target.srl_container = finder.castView(finder.findRequiredView(source, R.id.srl_container, "field 'srl_container'"), R.id.srl_container, "field 'srl_container'");
    target.info_container = finder.findRequiredView(source, R.id.info_container, "field 'info_container'");
    target.tv_info = finder.castView(finder.findRequiredView(source, R.id.tv_info, "field 'tv_info'"), R.id.tv_info, "field 'tv_info'");
    // The description names both the field and the method because this one view serves both; an
    // error message then says which binding needed it.
    view = finder.findRequiredView(source, R.id.iv_info, "field 'iv_info' and method 'onClick'");
    target.iv_info = finder.castView(view, R.id.iv_info, "field 'iv_info'");
    // The unbinder keeps its own reference because unbind must reach this view to remove the
    // listener, and each listener holds the activity through the captured target.
    unbinder.iv_info_view = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap does not call onClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view in this binder routes to the same handler; the view passed in is
        // the only thing that tells the 27 sources apart.
        target.onClick(v);
      }
    });
    target.header_container = finder.findRequiredView(source, R.id.header_container, "field 'header_container'");
    view = finder.findRequiredView(source, R.id.tv_address_name, "field 'tv_address_name' and method 'onClick'");
    target.tv_address_name = finder.castView(view, R.id.tv_address_name, "field 'tv_address_name'");
    unbinder.tv_address_name_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_code_start_date_name, "field 'tv_code_start_date_name' and method 'onClick'");
    target.tv_code_start_date_name = finder.castView(view, R.id.tv_code_start_date_name, "field 'tv_code_start_date_name'");
    unbinder.tv_code_start_date_name_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_code_date_name, "field 'tv_code_date_name' and method 'onClick'");
    target.tv_code_date_name = finder.castView(view, R.id.tv_code_date_name, "field 'tv_code_date_name'");
    unbinder.tv_code_date_name_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_image_name, "field 'iv_image_name' and method 'onClick'");
    target.iv_image_name = finder.castView(view, R.id.iv_image_name, "field 'iv_image_name'");
    unbinder.iv_image_name_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_face_name, "field 'iv_face_name' and method 'onClick'");
    target.iv_face_name = finder.castView(view, R.id.iv_face_name, "field 'iv_face_name'");
    unbinder.iv_face_name_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_code_image_name, "field 'iv_code_image_name' and method 'onClick'");
    target.iv_code_image_name = finder.castView(view, R.id.iv_code_image_name, "field 'iv_code_image_name'");
    unbinder.iv_code_image_name_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_bank_image_name, "field 'iv_bank_image_name' and method 'onClick'");
    target.iv_bank_image_name = finder.castView(view, R.id.iv_bank_image_name, "field 'iv_bank_image_name'");
    unbinder.iv_bank_image_name_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_left, "field 'iv_left' and method 'onClick'");
    target.iv_left = finder.castView(view, R.id.iv_left, "field 'iv_left'");
    unbinder.iv_left_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onClick'");
    target.iv_right = finder.castView(view, R.id.iv_right, "field 'iv_right'");
    unbinder.iv_right_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.view_mask_image, "field 'view_mask_image' and method 'onClick'");
    target.view_mask_image = finder.castView(view, R.id.view_mask_image, "field 'view_mask_image'");
    unbinder.view_mask_image_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.view_mask_face, "field 'view_mask_face' and method 'onClick'");
    target.view_mask_face = finder.castView(view, R.id.view_mask_face, "field 'view_mask_face'");
    unbinder.view_mask_face_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.view_mask_code_image, "field 'view_mask_code_image' and method 'onClick'");
    target.view_mask_code_image = finder.castView(view, R.id.view_mask_code_image, "field 'view_mask_code_image'");
    unbinder.view_mask_code_image_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.view_mask_bank, "field 'view_mask_bank' and method 'onClick'");
    target.view_mask_bank = finder.castView(view, R.id.view_mask_bank, "field 'view_mask_bank'");
    unbinder.view_mask_bank_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.view_mask_left, "field 'view_mask_left' and method 'onClick'");
    target.view_mask_left = finder.castView(view, R.id.view_mask_left, "field 'view_mask_left'");
    unbinder.view_mask_left_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.view_mask_right, "field 'view_mask_right' and method 'onClick'");
    target.view_mask_right = finder.castView(view, R.id.view_mask_right, "field 'view_mask_right'");
    unbinder.view_mask_right_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_delete_image, "field 'iv_delete_image' and method 'onClick'");
    target.iv_delete_image = finder.castView(view, R.id.iv_delete_image, "field 'iv_delete_image'");
    unbinder.iv_delete_image_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_delete_face, "field 'iv_delete_face' and method 'onClick'");
    target.iv_delete_face = finder.castView(view, R.id.iv_delete_face, "field 'iv_delete_face'");
    unbinder.iv_delete_face_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_delete_code_image, "field 'iv_delete_code_image' and method 'onClick'");
    target.iv_delete_code_image = finder.castView(view, R.id.iv_delete_code_image, "field 'iv_delete_code_image'");
    unbinder.iv_delete_code_image_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_delete_bank, "field 'iv_delete_bank' and method 'onClick'");
    target.iv_delete_bank = finder.castView(view, R.id.iv_delete_bank, "field 'iv_delete_bank'");
    unbinder.iv_delete_bank_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.spinner_one, "field 'spinner_one' and method 'onClick'");
    target.spinner_one = finder.castView(view, R.id.spinner_one, "field 'spinner_one'");
    unbinder.spinner_one_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.spinner_two, "field 'spinner_two' and method 'onClick'");
    target.spinner_two = finder.castView(view, R.id.spinner_two, "field 'spinner_two'");
    unbinder.spinner_two_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.spinner_three, "field 'spinner_three' and method 'onClick'");
    target.spinner_three = finder.castView(view, R.id.spinner_three, "field 'spinner_three'");
    unbinder.spinner_three_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_rate_value is bound as a field with no click handling, so unbind only nulls it and needs
    // no stored reference.
    target.tv_rate_value = finder.castView(finder.findRequiredView(source, R.id.tv_rate_value, "field 'tv_rate_value'"), R.id.tv_rate_value, "field 'tv_rate_value'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
    unbinder.tv_submit_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mask_container = finder.findRequiredView(source, R.id.mask_container, "field 'mask_container'");
    target.bottom_container = finder.findRequiredView(source, R.id.bottom_container, "field 'bottom_container'");
    // et_bank_name has no single field of its own, only a click handler, so the reference stored
    // on the unbinder is the only way unbind can reach it; the same view is also the third entry
    // of et_views below.
    view = finder.findRequiredView(source, R.id.et_bank_name, "method 'onClick'");
    unbinder.et_bank_name_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Same pattern as et_bank_name: click only here, and also the last entry of et_views, so one
    // view object appears in two bindings.
    view = finder.findRequiredView(source, R.id.et_wechat, "method 'onClick'");
    unbinder.et_wechat_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // iv_tip has a click handler and appears in no field or list, so the activity can reach it
    // only through onClick's argument.
    view = finder.findRequiredView(source, R.id.iv_tip, "method 'onClick'");
    unbinder.iv_tip_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Eighteen label views gathered in layout-independent order, company first and wechat last;
    // code that indexes tv_views relies on this order, so inserting an id shifts every later
    // index.
    target.tv_views = Utils.listOf(
        finder.<TextView>findRequiredView(source, R.id.tv_company, "field 'tv_views'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_address, "field 'tv_views'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_image, "field 'tv_views'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_face, "field 'tv_views'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_bank, "field 'tv_views'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_phone, "field 'tv_views'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_account, "field 'tv_views'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_user, "field 'tv_views'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_code, "field 'tv_views'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_code_start_date, "field 'tv_views'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_code_date, "field 'tv_views'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_code_image, "field 'tv_views'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_bank_image, "field 'tv_views'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_self, "field 'tv_views'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_number, "field 'tv_views'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_range, "field 'tv_views'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_rate, "field 'tv_views'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_wechat, "field 'tv_views'"));
    // Nine input views in a fixed order, company name at index 0 through wechat at index 8;
    // et_bank_name (index 2) and et_wechat (index 8) are the same objects that received click
    // listeners above.
    target.et_views = Utils.listOf(
        finder.<TextView>findRequiredView(source, R.id.et_company_name, "field 'et_views'"), 
        finder.<TextView>findRequiredView(source, R.id.et_address_detail_name, "field 'et_views'"), 
        finder.<TextView>findRequiredView(source, R.id.et_bank_name, "field 'et_views'"), 
        finder.<TextView>findRequiredView(source, R.id.et_phone_name, "field 'et_views'"), 
        finder.<TextView>findRequiredView(source, R.id.et_account_name, "field 'et_views'"), 
        finder.<TextView>findRequiredView(source, R.id.et_user_name, "field 'et_views'"), 
        finder.<TextView>findRequiredView(source, R.id.et_code_name, "field 'et_views'"), 
        finder.<TextView>findRequiredView(source, R.id.et_number_name, "field 'et_views'"), 
        finder.<TextView>findRequiredView(source, R.id.et_wechat, "field 'et_views'"));
    // Returned to the caller, which must keep it and call unbind when the views go away; dropping
    // it leaves listeners attached that still reference the activity.
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder subclass that clears extra
   * bindings while reusing this one's.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and one reference per view that got a click listener: 27 in all, the same
   * views that bind wired to onClick.
   */
  protected static class InnerUnbinder<T extends BillCodeInfoActivity> implements Unbinder {
    /**
     * Non-null from construction until the first successful unbind; the null value is what marks
     * these bindings as already cleared.
     */
    private T target;

    /**
     * Package-private so bind can fill it directly; it is set before the listener is attached and
     * read only by unbind.
     */
    View iv_info_view;

    View tv_address_name_view;

    View tv_code_start_date_name_view;

    View tv_code_date_name_view;

    View iv_image_name_view;

    View iv_face_name_view;

    View iv_code_image_name_view;

    View iv_bank_image_name_view;

    View iv_left_view;

    View iv_right_view;

    View view_mask_image_view;

    View view_mask_face_view;

    View view_mask_code_image_view;

    View view_mask_bank_view;

    View view_mask_left_view;

    View view_mask_right_view;

    View iv_delete_image_view;

    View iv_delete_face_view;

    View iv_delete_code_image_view;

    View iv_delete_bank_view;

    View spinner_one_view;

    View spinner_two_view;

    View spinner_three_view;

    View tv_submit_view;

    View et_bank_name_view;

    View et_wechat_view;

    View iv_tip_view;

    /**
     * Only takes the target; the view fields stay null until bind fills them, so calling unbind on
     * an unbinder that bind did not populate would hit a null view.
     */
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws instead of silently doing nothing, which exposes code that unbinds
      // the same bindings twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The activity is passed explicitly so subclasses overriding unbind(T) work on the same
      // instance without reading the private field.
      unbind(target);
      // Cleared only after unbind(target) returns, so if that call throws, the unbinder still
      // counts as bound.
      target = null;
    }

   /**
    * Undoes bind in the same sequence: for each clickable view the listener is removed through the
    * unbinder's stored reference, then the activity's field is nulled, since nulling the field
    * first would not detach the listener that captures the activity.
    */
   protected void unbind(T target) {
      target.root_container = null;
      target.mtb_title = null;
      target.srl_container = null;
      target.info_container = null;
      target.tv_info = null;
      // Setting a null listener replaces the DebouncingOnClickListener, which releases the
      // reference it held to the activity.
      iv_info_view.setOnClickListener(null);
      target.iv_info = null;
      target.header_container = null;
      tv_address_name_view.setOnClickListener(null);
      target.tv_address_name = null;
      tv_code_start_date_name_view.setOnClickListener(null);
      target.tv_code_start_date_name = null;
      tv_code_date_name_view.setOnClickListener(null);
      target.tv_code_date_name = null;
      iv_image_name_view.setOnClickListener(null);
      target.iv_image_name = null;
      iv_face_name_view.setOnClickListener(null);
      target.iv_face_name = null;
      iv_code_image_name_view.setOnClickListener(null);
      target.iv_code_image_name = null;
      iv_bank_image_name_view.setOnClickListener(null);
      target.iv_bank_image_name = null;
      iv_left_view.setOnClickListener(null);
      target.iv_left = null;
      iv_right_view.setOnClickListener(null);
      target.iv_right = null;
      view_mask_image_view.setOnClickListener(null);
      target.view_mask_image = null;
      view_mask_face_view.setOnClickListener(null);
      target.view_mask_face = null;
      view_mask_code_image_view.setOnClickListener(null);
      target.view_mask_code_image = null;
      view_mask_bank_view.setOnClickListener(null);
      target.view_mask_bank = null;
      view_mask_left_view.setOnClickListener(null);
      target.view_mask_left = null;
      view_mask_right_view.setOnClickListener(null);
      target.view_mask_right = null;
      iv_delete_image_view.setOnClickListener(null);
      target.iv_delete_image = null;
      iv_delete_face_view.setOnClickListener(null);
      target.iv_delete_face = null;
      iv_delete_code_image_view.setOnClickListener(null);
      target.iv_delete_code_image = null;
      iv_delete_bank_view.setOnClickListener(null);
      target.iv_delete_bank = null;
      spinner_one_view.setOnClickListener(null);
      target.spinner_one = null;
      spinner_two_view.setOnClickListener(null);
      target.spinner_two = null;
      spinner_three_view.setOnClickListener(null);
      target.spinner_three = null;
      target.tv_rate_value = null;
      tv_submit_view.setOnClickListener(null);
      target.tv_submit = null;
      target.mask_container = null;
      target.bottom_container = null;
      // These three views have no single field on the activity, so clearing their listeners is the
      // whole cleanup for them.
      et_bank_name_view.setOnClickListener(null);
      et_wechat_view.setOnClickListener(null);
      iv_tip_view.setOnClickListener(null);
      // Nulling the lists drops the activity's references to the grouped views; et_bank_name and
      // et_wechat were already detached above, so nothing further is needed for them.
      target.tv_views = null;
      target.et_views = null;
    }
  }
}
