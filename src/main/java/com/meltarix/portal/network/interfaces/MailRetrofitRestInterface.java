/*
 * Declares the mail REST calls as a Retrofit interface, where each method maps to one HTTP request
 * on a path relative to the client's base URL and returns an unstarted Call that the caller
 * executes or enqueues. Every method takes the Authorization header value as its first argument,
 * and most fix Accept and Accept-Charset through annotations, using vendor media types to pick the
 * response form. Calls taking an If-None-Match value let the server answer 304 Not Modified for
 * unchanged data.
 */
package com.meltarix.portal.network.interfaces;

import com.meltarix.portal.network.requests.CompositeMailQueryRepresentation;
import com.meltarix.portal.network.requests.MoveMailsBody;
import com.meltarix.portal.network.responses.RestFolderListResponse;
import com.meltarix.portal.network.responses.RestMessageHeaderResponse;
import com.meltarix.portal.network.responses.RestMessagesHeadersListResponse;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit interface for mail calls.
 */
@SuppressWarnings("squid:S1192")
public interface MailRetrofitRestInterface {
    /**
     * The two batch-update media types are reused by setFlagOnMessages and moveMessages, so both
     * requests reach MailBatchUpdate with identical Accept and Content-Type headers.
     */
    String MAIL_BATCH_UPDATE_RESULT_V2_ACCEPT_HEADER = "application/vnd.ui.trinity.message.batchupdate.result-v2+json";
    String MAIL_BATCH_UPDATE_V2_CONTENT_TYPE_HEADER = "application/vnd.ui.trinity.message.batchupdate-v2+json";
    String MARK_AS_SPAM_ACCEPT_TYPE = "application/vnd.ui.trinity.basicmessages+json";
    String COMPOSITE_SEARCH_CONTENT_TYPE = "application/vnd.ui.trinity.mailquery+json";
    String MESSAGES_INSECURE_ACCEPT_TYPE = "text/vnd.ui.insecure+html";

    /**
     * Passing null for etag makes Retrofit omit the If-None-Match header, so the server returns
     * the full folder list.
     */
    @Headers({"Accept: application/vnd.ui.trinity.folders+json", "Accept-Charset: utf-8"})
    @GET("Folder?absoluteURI=false")
    Call<RestFolderListResponse> getFolders(@Header("Authorization") String authorization, @Header("If-None-Match") String etag);

    /**
     * The Accept value comes from the caller, so the expected media type is chosen per download;
     * the body is returned as an unparsed ResponseBody.
     */
    @GET("Mail/{mailUri}/Attachment/{attachmentId}")
    Call<ResponseBody> downloadAttachment(@Header("Authorization") String authorization, @Path("mailUri") String mailUri,
                                          @Path("attachmentId") String attachmentId, @Header("Accept") String accept);

    @Headers("Accept-Charset: utf-8")
    @GET("Mail/{mailUri}/Header")
    Call<ResponseBody> getMessageRFCHeader(@Header("Authorization") String authorization, @Path("mailUri") String mailUri);

    @Headers({"Accept: text/plain", "Accept-Charset: utf-8"})
    @GET("Mail/{mailUri}/Body?absoluteURI=false")
    Call<ResponseBody> getFullTextBody(@Header("Authorization") String authorization, @Path("mailUri") String mailUri);

    /**
     * getFullTextBody and this method hit the same Body path and differ only in Accept, which
     * picks plain text or the insecure HTML form with its charset meta information removed.
     */
    @Headers({"Accept: text/vnd.ui.insecure+html; removeCharsetMetaInfo=true", "Accept-Charset: utf-8"})
    @GET("Mail/{mailUri}/Body?absoluteURI=false")
    Call<ResponseBody> getFullHtmlBody(@Header("Authorization") String authorization, @Path("mailUri") String mailUri);

    /**
     * Each list element becomes its own mailURI form field, followed by moveToTrash; for IDs a and
     * b with true the body is mailURI=a&mailURI=b&moveToTrash=true, with values form-encoded.
     */
    @FormUrlEncoded
    @Headers({"Accept: */*", "Accept-Charset: utf-8"})
    @POST("MailBatchDelete")
    Call<ResponseBody> deleteMessages(@Header("Authorization") String authorization,
                                      @Field(value = "mailURI", encoded = false) List<String> mailIds,
                                      @Field(value = "moveToTrash") boolean moveToTrashFolder);

    /**
     * mailsURI is inserted verbatim because encoded is true, so a path containing slashes keeps
     * its segments. amount and each condition are appended after the fixed ordering and tag
     * parameters, and a null amount or hash is omitted: amount 50 with conditions x and y adds
     * amount=50&condition=x&condition=y.
     */
    @Headers({"Accept: application/vnd.ui.trinity.messages+json", "Accept-Charset: utf-8"})
    @GET("{mailsURI}?absoluteURI=false&orderBy=INTERNALDATE%20desc&tagsShowAll=true")
    Call<RestMessagesHeadersListResponse> getMessagesHeaders(@Header("Authorization") String authorization,
                                                             @Path(value = "mailsURI", encoded = true) String searchUri,
                                                             @Query(value = "amount") Integer maxMessagesCount,
                                                             @Query(value = "condition") List<String> conditions,
                                                             @Header("If-None-Match") String hash
    );

    /**
     * Requests text/uri-list instead of JSON, so only message references come back in the raw
     * body; unlike getMessagesHeaders it takes a single condition string and no amount.
     */
    @Headers({"Accept: text/uri-list", "Accept-Charset: utf-8"})
    @GET("{mailsURI}?absoluteURI=false&orderBy=INTERNALDATE%20desc")
    Call<ResponseBody> getMessagesIds(@Header("Authorization") String authorization,
                                      @Path(value = "mailsURI", encoded = true) String searchUri,
                                      @Query("condition") String conditions,
                                      @Header("If-None-Match") String hash
    );

    @Headers({"Accept: application/vnd.ui.trinity.message+json", "Accept-Charset: utf-8"})
    @GET("Mail/{mailId}?absoluteURI=false")
    Call<RestMessageHeaderResponse> getMetaInfo(@Header("Authorization") String authorization, @Path("mailId") String mailId);

    /**
     * The MDN body is sent as an already serialized JSON string; the deny variant below differs
     * only in its path segment.
     */
    @Headers({"Accept: application/vnd.ui.trinity.mdnsubmissions+json", "Accept-Charset: utf-8"})
    @POST("Mail/{mailUri}/mdnSubmissions?absoluteURI=false")
    Call<ResponseBody> sendDispositionNotification(@Header("Authorization") String authorization,
                                                   @Path("mailUri") String mailUri,
                                                   @Body String jsonRequestMdnData);

    @Headers({"Accept: application/vnd.ui.trinity.mdnsubmissions+json", "Accept-Charset: utf-8"})
    @POST("Mail/{mailUri}/denyMdnSubmissions?absoluteURI=false")
    Call<ResponseBody> sendDenyDispositionNotification(@Header("Authorization") String authorization,
                                                       @Path("mailUri") String mailUri,
                                                       @Body String jsonRequestMdnData);

    @Headers({"Accept: " + MAIL_BATCH_UPDATE_RESULT_V2_ACCEPT_HEADER,
            "Accept-Charset: utf-8",
            "Content-Type: " + MAIL_BATCH_UPDATE_V2_CONTENT_TYPE_HEADER})
    @POST("MailBatchUpdate")
    Call<ResponseBody> setFlagOnMessages(@Header("Authorization") String authorization, @Body RequestBody mailBatchUpdateRequestV2);

    @Headers({"Accept: application/vnd.ui.trinity.folder-v2+json",
            "Accept-Charset: utf-8",
            "Content-Type: application/vnd.ui.trinity.folder.update+json"})
    @POST("Folder/{folderUri}?absoluteURI=false")
    Call<ResponseBody> updateFolderAttributes(@Header("Authorization") String authorization, @Path("folderUri") String folderUri, @Body RequestBody updateFolderAttributesRequest);

    /**
     * Unlike deleteMessages, moveToTrash is fixed to false in the query here and cannot be chosen
     * by the caller.
     */
    @Headers({"Accept: application/json", "Accept-Charset: utf-8"})
    @DELETE("Folder/{folderUri}/Mail?absoluteURI=false&moveToTrash=false")
    Call<ResponseBody> deleteAllMailsInFolder(@Header("Authorization") String authorization, @Path("folderUri") String folderUri);

    @Headers({"Accept: application/json", "Accept-Charset: utf-8"})
    @DELETE("Folder/{folderUri}?absoluteURI=false")
    Call<ResponseBody> deleteFolder(@Header("Authorization") String authorization, @Path("folderUri") String folderUri);

    @Headers({"Accept: application/vnd.ui.trinity.folder-v2+json", "Accept-Charset: utf-8"})
    @POST("Folder?absoluteURI=false")
    Call<ResponseBody> createFolder(@Header("Authorization") String authorization, @Body RequestBody createFolderRequestBody);

    /**
     * Uses the same repeated mailURI form fields as deleteMessages, but the response is parsed
     * into a message header list.
     */
    @FormUrlEncoded
    @Headers({"Accept: " + MARK_AS_SPAM_ACCEPT_TYPE, "Accept-Charset: utf-8"})
    @POST("MarkAsSpam?absoluteURI=false")
    Call<RestMessagesHeadersListResponse> markMailsAsSpam(@Header("Authorization") String authorization,
                                                          @Field(value = "mailURI", encoded = false) List<String> mailIds);

    /**
     * Shares its endpoint and headers with setFlagOnMessages, but here the body is a MoveMailsBody
     * object, so the Retrofit converter serializes it instead of the caller passing a prebuilt
     * RequestBody.
     */
    @Headers({"Accept: " + MAIL_BATCH_UPDATE_RESULT_V2_ACCEPT_HEADER,
            "Accept-Charset: utf-8",
            "Content-Type: " + MAIL_BATCH_UPDATE_V2_CONTENT_TYPE_HEADER})
    @POST("MailBatchUpdate")
    Call<ResponseBody> moveMessages(@Header("Authorization") String authorization, @Body MoveMailsBody mailRequestDescription);

    /**
     * Search criteria travel in the POST body as a composite query that the converter serializes
     * under the mailquery media type, and results come back in the same header list form as
     * getMessagesHeaders.
     */
    @Headers({"Accept: application/vnd.ui.trinity.messages+json",
          "Accept-Charset: utf-8",
          "Content-Type: " + COMPOSITE_SEARCH_CONTENT_TYPE})
    @POST("Mail/Query?absoluteURI=false")
    Call<RestMessagesHeadersListResponse> searchForMessages(@Header("Authorization") String authorization,
                                                            @Body CompositeMailQueryRepresentation compositeMailQueryRepresentation);
}
