/*
 * Declares callbacks for progress, outcome messages, empty results and network failure, plus
 * access to the ApiService.
 */
package com.talmeza.prince.pharmadra.Utils;

import com.talmeza.prince.pharmadra.Services.ApiService;

public interface CommonMethods {
    void startProgress();
    void endProgress();
    void onSuccess();
    void onFailed();
    ApiService getApiService();
    void noDataFound();
    void networkFailed();
}
