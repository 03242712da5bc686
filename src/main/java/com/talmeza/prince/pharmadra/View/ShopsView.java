/*
 * Extends CommonMethods with setAdapter, which receives a list of search Datum shops.
 */
package com.talmeza.prince.pharmadra.View;

import com.talmeza.prince.pharmadra.Model.Search.Datum;
import com.talmeza.prince.pharmadra.Utils.CommonMethods;

import java.util.List;

public interface ShopsView extends CommonMethods {
    void setAdapter(List<Datum> shops);
}
