/*
 * Filter whose type picks both which constraint an item carries and when the current value blocks
 * it. The types cover charging, device idle, two network checks, and battery not low.
 */
package app.core;

import android.os.Build;

public final class ConditionFilter extends BaseFilter {
  public final int type;

  public ConditionFilter(FilterHost owner, int type) {
    super(owner);
    this.type = type;
  }

  @Override
  public final boolean isConstrained(Object value) {
    switch (type) {
      case 0: {
        return !((Boolean) value);
      }
      case 1: {
        return !((Boolean) value);
      }
      case 2: {
        FilterState state = (FilterState) value;
        return !state.connected || !state.validated;
      }
      case 3: {
        FilterState that = (FilterState) value;
        return !that.connected || that.metered;
      }
      default: {
        return !((Boolean) value);
      }
    }
  }

  @Override
  public final boolean hasConstraint(FilterTarget item) {
    switch (type) {
      case 0: {
        return item.constraints.requiresCharging;
      }
      case 1: {
        return item.constraints.requiresDeviceIdle;
      }
      case 2: {
        // Types 2 and 3 pair with isConstrained: type 2 needs a connected, validated network, and
        // type 3 needs a connected, unmetered one.
        return item.constraints.requiredNetworkType == 2;
      }
      case 3: {
        int networkType = item.constraints.requiredNetworkType;
        return networkType == 3 || (Build.VERSION.SDK_INT >= 30 && networkType == 6);
      }
      default: {
        return item.constraints.requiresBatteryNotLow;
      }
    }
  }
}
