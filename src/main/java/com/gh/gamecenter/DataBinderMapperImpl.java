/*
 * Turns layout ids and view tags into binding objects for two layouts. getDataBinder maps a layout
 * id through layoutIdToIndex to a local index, 1 or 2. It then checks the view's tag against the
 * expected "layout/<name>_0" string and builds the matching binding; unknown layout ids give null.
 * getLayoutId maps a tag back to its layout id through InnerLayoutIdLookup. convertBrIdToString
 * names binding variable ids through InnerBrLookup.
 */
package com.gh.gamecenter;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gh.gamecenter.databinding.CommodityItemBindingImpl;
import com.gh.gamecenter.databinding.KaifuAddItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Data binding mapper for this module, where kaifu_add_item and commodity_item have generated
 * bindings. Other layouts are left to the mappers from collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indexes are stored as values in layoutIdToIndex. 0 means "not handled here", because
   * SparseIntArray.get returns 0 for a missing key.
   */
  public static final int LAYOUT_KAIFUADDITEM = 1;

  public static final int LAYOUT_COMMODITYITEM = 2;

  public static final SparseIntArray layoutIdToIndex;

  static {
    layoutIdToIndex = new SparseIntArray(2);
    // The values 1 and 2 must stay equal to LAYOUT_KAIFUADDITEM and LAYOUT_COMMODITYITEM, which
    // the switch cases mirror.
    layoutIdToIndex.put(R.layout.kaifu_add_item, 1);
    layoutIdToIndex.put(R.layout.commodity_item, 2);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.gh.gamecenter.feature.DataBinderMapperImpl());
    result.add(new com.gh.gamecenter.va.api.DataBinderMapperImpl());
    result.add(new com.gh.gamecenter.va.impl.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A layout id missing from the table gives 0 and falls through to return null.
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view has no tag is an error, not a null result.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must match exactly. For example, a kaifu_add_item view tagged
          // "layout/kaifu_add_item_0" builds KaifuAddItemBindingImpl, and any other tag throws
          // IllegalArgumentException.
          if ("layout/kaifu_add_item_0".equals(tag)) {
            return new KaifuAddItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for kaifu_add_item is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/commodity_item_0".equals(tag)) {
            return new CommodityItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for commodity_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases. A known layout with a tagged first view still returns null, while
      // an untagged first view still throws.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value an unknown tag gives.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = DataBinderMapperImpl.InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localizedLayoutId) {
    // An id with no entry returns null from SparseArray.get.
    return DataBinderMapperImpl.InnerBrLookup.sKeys.get(localizedLayoutId);
  }
  public static class InnerBrLookup {
    /**
     * Ids 0 to 9 map to variable names, with 0 as "_all".
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "clickListener");
      sKeys.put(2, "dataMark");
      sKeys.put(3, "entity");
      sKeys.put(4, "firstName");
      sKeys.put(5, "isCloseBottom");
      sKeys.put(6, "note");
      sKeys.put(7, "position");
      sKeys.put(8, "serverName");
      sKeys.put(9, "time");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Keys use the same "layout/<name>_0" form that getDataBinder checks.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/kaifu_add_item_0", R.layout.kaifu_add_item);
      sKeys.put("layout/commodity_item_0", R.layout.commodity_item);
    }
  }
}
