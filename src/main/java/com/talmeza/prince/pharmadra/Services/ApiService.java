/*
 * Declares the server's endpoints for Retrofit, which builds the implementation at run time: each
 * method becomes a form-encoded POST to the relative path in its @POST, and each argument is sent
 * as one name=value pair under its @Field key. A method returns a Call, and nothing is sent until
 * that call is executed or enqueued. The reply body is typed as the response model the Call names.
 * The interface holds no state, so every request carries the ids it needs.
 */
package com.talmeza.prince.pharmadra.Services;

import com.talmeza.prince.pharmadra.Model.Advertisement.AddvertisementResponse;
import com.talmeza.prince.pharmadra.Model.Area.AreaResponse;
import com.talmeza.prince.pharmadra.Model.Blog.BlogResponse;
import com.talmeza.prince.pharmadra.Model.GeneralResponse;
import com.talmeza.prince.pharmadra.Model.Login.LoginResponse;
import com.talmeza.prince.pharmadra.Model.Medicine.MedicineResponse;
import com.talmeza.prince.pharmadra.Model.Notification.NotificationResponse;
import com.talmeza.prince.pharmadra.Model.Question.QuestionResponse;
import com.talmeza.prince.pharmadra.Model.Register.RegisterResponse;
import com.talmeza.prince.pharmadra.Model.Search.SearchResponse;
import com.talmeza.prince.pharmadra.Model.Shop.GetShopResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiService {
    /**
     * All three values travel in one form body, and a null token leaves its key out.
     */
    @FormUrlEncoded
    @POST("login")
    Call<LoginResponse> login(@Field("username") String username,
                              @Field("password") String password,
                              @Field("token") String token);

    /**
     * The Java parameters division, district and upazila are sent under division_id, district_id
     * and upazila_id, so callers pass ids, not display names. Every value, insulin included, goes
     * as a string.
     */
    @FormUrlEncoded
    @POST("shops")
    Call<RegisterResponse> registerShop(@Field("username") String username,
                                        @Field("password") String password,
                                        @Field("name") String name,
                                        @Field("phone") String phone,
                                        @Field("address") String address,
                                        @Field("description") String description,
                                        @Field("license") String license,
                                        @Field("insulin") String insulin,
                                        @Field("division_id") String division,
                                        @Field("district_id") String district,
                                        @Field("upazila_id") String upazila);

    /**
     * getShop sends the shop id as id, while updateShop sends it as shop_id, so the two keys are
     * not interchangeable.
     */
    @FormUrlEncoded
    @POST("get_shop")
    Call<GetShopResponse> getShop(@Field("id") String shopId);

    /**
     * The model-shop switch is sent under the key shopModel. A Boolean field is written as "true"
     * or "false".
     */
    @FormUrlEncoded
    @POST("update_shop")
    Call<RegisterResponse> updateShop(@Field("shop_id") String shopId,
                                      @Field("shopModel") Boolean modelShop,
                                      @Field("name") String name,
                                      @Field("phone") String phone,
                                      @Field("address") String address,
                                      @Field("description") String description,
                                      @Field("license") String license);

    @FormUrlEncoded
    @POST("area")
    Call<AreaResponse> getArea(@Field("division_id") String division);

    /**
     * Sends the search text with the three area ids. Any id passed as null drops out of the form,
     * so the server receives only the area levels the caller supplies.
     */
    @FormUrlEncoded
    @POST("search_shop")
    Call<SearchResponse> searchShop(@Field("search") String search,
                                    @Field("division_id") String division,
                                    @Field("district_id") String district,
                                    @Field("upazila_id") String upazila);

    @FormUrlEncoded
    @POST("shop_medicines")
    Call<MedicineResponse> getMedicine(@Field("shop_id") String shopId);

    @FormUrlEncoded
    @POST("delete_medicine")
    Call<GeneralResponse> deleteMedicine(@Field("id") String id);

    /**
     * Creating a medicine posts shop_id as the owning shop, while updateMedicine below posts id as
     * the medicine's own id. Both send the same four descriptive fields.
     */
    @FormUrlEncoded
    @POST("medicines")
    Call<GeneralResponse> insertMedicine(@Field("shop_id") String shopId,
                                         @Field("name") String name,
                                         @Field("type") String type,
                                         @Field("strength") String strength,
                                         @Field("company") String company);

    @FormUrlEncoded
    @POST("update_medicine")
    Call<GeneralResponse> updateMedicine(@Field("id") String medicineId,
                                         @Field("name") String name,
                                         @Field("type") String type,
                                         @Field("strength") String strength,
                                         @Field("company") String company);

    @FormUrlEncoded
    @POST("get_blog")
    Call<BlogResponse> getBlog(@Field("shop_id")String shopId);

    /**
     * The id goes under user_id here, while getNotification sends its id under plain id.
     */
    @FormUrlEncoded
    @POST("advertisement")
    Call<AddvertisementResponse> getAdd(@Field("user_id")String userId);

    @FormUrlEncoded
    @POST("notifications")
    Call<NotificationResponse> getNotification(@Field("id")String userId);

    /**
     * Lists the questions put to one shop.
     */
    @FormUrlEncoded
    @POST("get_questions")
    Call<QuestionResponse> getQuestions(@Field("shop_id")String shopId);

    /**
     * Posts a status for one question to question_status. questionId is sent as medicine_question_id.
     */
    @FormUrlEncoded
    @POST("question_status")
    Call<GeneralResponse> insertQuestion(@Field("shop_id")String shopId,
                                         @Field("medicine_question_id")String questionId,
                                         @Field("status")String status);
}
