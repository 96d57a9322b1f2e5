/*
 * Wires a MapActivity to its layout through Butter Knife: bind finds each required view in source,
 * casts it into the matching activity field, and gives the three clickable views a debounced
 * listener that forwards to the activity's onClick. The returned unbinder keeps those three views
 * so unbind can detach their listeners and null every field that bind set.
 */
package com.pribevia.work.benefitlife;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.baidu.mapapi.map.MapView;

public class MapActivity$$ViewBinder<T extends MapActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created first so each clickable view can be stored on it as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description if the id is absent, so a layout missing
    // any of these ids stops binding at that point.
    view = finder.findRequiredView(source, R.id.map_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.map_back, "field 'rlBack'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.map_refresh, "field 'rlRefresh' and method 'onClick'");
    target.rlRefresh = finder.castView(view, R.id.map_refresh, "field 'rlRefresh'");
    unbinder.refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The map view and address text get fields only and no click handler, so the unbinder holds no
    // reference to them.
    view = finder.findRequiredView(source, R.id.map_view, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.map_view, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.map_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.map_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.map_route_ll, "field 'llRoute' and method 'onClick'");
    target.llRoute = finder.castView(view, R.id.map_route_ll, "field 'llRoute'");
    unbinder.routeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MapActivity> implements Unbinder {
    private T target;

    View backView;

    View refreshView;

    View routeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // After the first unbind, target is null, so a second call throws; unbind may be called once
      // per bind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Listeners are removed from the stored views and then each bound field is nulled; fields
     * bound without a listener are only nulled.
     */
    protected void unbind(T target) {
      backView.setOnClickListener(null);
      target.rlBack = null;

      refreshView.setOnClickListener(null);
      target.rlRefresh = null;
      target.mapView = null;
      target.tvAddress = null;

      routeView.setOnClickListener(null);
      target.llRoute = null;
    }
  }
}
