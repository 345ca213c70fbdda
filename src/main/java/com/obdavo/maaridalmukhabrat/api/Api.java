/*
 * Retrofit interface that declares the app's HTTP calls; each method returns an unexecuted Call
 * that the caller must execute or enqueue. Paths are relative to the base URL the Retrofit
 * instance is built with. Most calls hit api.php, pick an action through the apicall query value
 * and add a key parameter. Results are converted into Category, Story or VP objects.
 */
package com.obdavo.maaridalmukhabrat.api;

import com.obdavo.maaridalmukhabrat.models.Category;
import com.obdavo.maaridalmukhabrat.models.Story;
import com.obdavo.maaridalmukhabrat.models.VP;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface Api {

    /**
     * Only call that uses the path "api" rather than "api.php"; its action travels as the query
     * parameter do, not apicall.
     */
    @GET("api")
    Call<VP> VP(@Query("do") String action, @Query("pcode") String pcode);

    @GET("api.php")
    Call<List<Category>> getCategory(@Query("apicall") String apicall,
                                     @Query("key") String key);

    @GET("api.php")
    Call<List<Category>> getLatestCategory(@Query("apicall") String apicall,
                                           @Query("limit") int limit,
                                           @Query("key") String key);

    @GET("api.php")
    Call<List<Story>> getStory(@Query("apicall") String apicall,
                               @Query("key") String key);

    @GET("api.php")
    Call<List<Story>> getHomeSlider(@Query("apicall") String apicall,
                                    @Query("banner") int banner,
                                    @Query("key") String key);

    @GET("api.php")
    Call<List<Story>> getLatestStory(@Query("apicall") String apicall,
                                     @Query("limit") int limit,
                                     @Query("key") String key);

    /**
     * No apicall here: the category id is the value of a parameter named getStoryByCat, so catID 5
     * yields ?getStoryByCat=5&key=....
     */
    @GET("api.php")
    Call<List<Story>> getStoryByCat(@Query("getStoryByCat") int catID,
                                    @Query("key") String key);

    @GET("api.php")
    Call<List<Story>> getFavItems(@Query("apicall") String apicall,
                                  @Query("byid") String byid,
                                  @Query("key") String key);

    /**
     * FormUrlEncoded puts the Field values id and views in the request body, while apicall and key
     * stay in the URL; Retrofit rejects a form-encoded method that has no Field.
     */
    @FormUrlEncoded
    @POST("api.php")
    Call<List<Story>> postView(@Query("apicall") String apicall,
                               @Query("key") String key,
                               @Field("id") int id,
                               @Field("views") int view);
}
