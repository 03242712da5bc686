/*
 * Extends CommonMethods with one method that receives a list of notification Datum items.
 */
package com.talmeza.prince.pharmadra.View;

import com.talmeza.prince.pharmadra.Model.Notification.Datum;
import com.talmeza.prince.pharmadra.Utils.CommonMethods;

import java.util.List;

public interface NotificationView extends CommonMethods {
    void setRecyclerView(List<Datum> notification);
}
