/*
 * Maps data-binding ids and layout names for this module, which contributes no bindings of its
 * own. collectDependencies hands off to the base adapters mapper. convertBrIdToString reads the
 * static id-to-name table, and getLayoutId reads the name-to-id table, which starts empty. Both
 * getDataBinder overloads check the tag table, which also starts empty, and then return null.
 */
package com.lg.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps layout id to index. SparseIntArray.get returns 0 for an absent key, so a layout id not
   * listed here skips the tag check in both getDataBinder overloads.
   */
  public static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for an id not in the table. Only id 0 is put there, as "_all".
    return IdToNameLookup.idToNameMap.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int localLayoutId) {
    int index = tagRequiredIds.get(localLayoutId);
    if(index > 0) {
      if(view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Whether or not the tag check runs, this mapper itself returns no binding.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int localLayoutId) {
    if(views == null || views.length == 0) {
      // A null or empty array returns here, before views[0] is read.
      return null;
    }
    int index = tagRequiredIds.get(localLayoutId);
    if(index > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String localName) {
    // 0 is the result for a null name or a name missing from nameToIdMap.
    int index = 0;
    if(localName == null) {
      return index;
    }
    Integer returnValue = StringIdLookup.nameToIdMap.get(localName);
    if(returnValue != null) {
      index = returnValue.intValue();
    }
    return index;
  }

  public static class IdToNameLookup {
    public static final SparseArray<String> idToNameMap = new SparseArray<String>(1);
    static {
      idToNameMap.put(0, "_all");
    }
  }

  public static class StringIdLookup {
    public static final HashMap<String, Integer> nameToIdMap = new HashMap<String, Integer>(0);
  }
}
