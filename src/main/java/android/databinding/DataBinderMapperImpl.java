/*
 * Maps layout resource ids and root-view tags to generated binding classes for four layouts, and
 * maps binding-variable ids back to their names. getDataBinder checks the inflated root's tag
 * before it builds a binding. getLayoutId does the reverse lookup from a tag string to a layout
 * id. convertBrIdToString indexes a name table whose order matches the BR constants.
 */
package android.databinding;

import android.view.View;

class DataBinderMapperImpl extends android.databinding.DataBinderMapper {
  
  public DataBinderMapperImpl() {
  }
  
  @Override
  public ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent,
      View view, int layoutId) {
    // Each case accepts only the layout name plus "_0" as the root tag. A null tag throws
    // RuntimeException and any other tag throws IllegalArgumentException, so a view never gets a
    // binding of the wrong class.
    switch(layoutId) {
      case com.talmeza.prince.pharmadra.R.layout.custom_question:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/custom_question_0".equals(tag)) {
            return new com.talmeza.prince.pharmadra.databinding.CustomQuestionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for custom_question is invalid. Received: " + tag);
        }
      case com.talmeza.prince.pharmadra.R.layout.custome_shops:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/custome_shops_0".equals(tag)) {
            return new com.talmeza.prince.pharmadra.databinding.CustomeShopsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for custome_shops is invalid. Received: " + tag);
        }
      case com.talmeza.prince.pharmadra.R.layout.row_medicines:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/row_medicines_0".equals(tag)) {
            return new com.talmeza.prince.pharmadra.databinding.RowMedicinesBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_medicines is invalid. Received: " + tag);
        }
      case com.talmeza.prince.pharmadra.R.layout.row_notifications:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/row_notifications_0".equals(tag)) {
            return new com.talmeza.prince.pharmadra.databinding.RowNotificationsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_notifications is invalid. Received: " + tag);
        }
    }
    // A layout id outside these four cases yields null rather than an exception.
    return null;
  }
  
  @Override
  public ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent,
      View[] views, int layoutId) {
    // Returns null whatever the ids are.
    return null;
  }
  
  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both map to 0, which is not a valid resource id.
    if (tag == null) {
      return 0;
    }
    final int code = tag.hashCode();
    // The tag's hashCode narrows the search to one candidate, and equals then confirms it, because
    // distinct strings can share a hash. A hash match with different text falls through to return
    // 0.
    switch(code) {
      case -1299277824: {
        if(tag.equals("layout/custom_question_0")) {
          return com.talmeza.prince.pharmadra.R.layout.custom_question;
        }
        break;
      }
      case -1826930737: {
        if(tag.equals("layout/row_notifications_0")) {
          return com.talmeza.prince.pharmadra.R.layout.row_notifications;
        }
        break;
      }
      case 600000288: {
        if(tag.equals("layout/row_medicines_0")) {
          return com.talmeza.prince.pharmadra.R.layout.row_medicines;
        }
        break;
      }
      case -1326396002: {
        if(tag.equals("layout/custome_shops_0")) {
          return com.talmeza.prince.pharmadra.R.layout.custome_shops;
        }
        break;
      }
    }
    return 0;
  }
  
  @Override
  public String convertBrIdToString(int id) {
    // The bounds check stops negative or too-large ids from throwing. For example, id 4 returns
    // "shop" and id 5 returns null.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
      return null;
    }
    return InnerBrLookup.sKeys[id];
  }
  
  private static class InnerBrLookup {
    /**
     * Index i holds the name of the BR constant whose value is i, so this order must stay in step
     * with BR.
     */
    static String[] sKeys = new String[] {
      "_all"
      ,"Notification"
      ,"medicine"
      ,"question"
      ,"shop"};
  }
}
