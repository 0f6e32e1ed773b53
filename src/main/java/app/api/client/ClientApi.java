/*
 * Declares the Retrofit service contract the app uses to reach its backend: each abstract method
 * maps to one HTTP call, and the proxy Retrofit builds from this interface turns the annotations
 * into a request and the reply into the declared result type. Two addressing styles coexist. Fixed
 * paths under /clidevs and /devlibks take their variable parts from @Path or @Query arguments,
 * while @Url methods take the whole address from the caller at call time. Every fixed-path method
 * wraps its reply in ApiResult, ApiListResult or ApiListTotalResult, and the ApiSuc wrappers
 * appear only on @Url methods. Deletions use @HTTP(method = "DELETE", hasBody = true) because
 * Retrofit's @DELETE does not accept a @Body.
 */
package app.api.client;

import com.gartaro.entity.gson.ActivateInfo;
import com.gartaro.entity.gson.AdInfo;
import com.gartaro.entity.gson.AddressInfo;
import com.gartaro.entity.gson.AlbumData;
import com.gartaro.entity.gson.AlbumInfo;
import com.gartaro.entity.gson.AlgebraicInfo;
import com.gartaro.entity.gson.AnaInfo;
import com.gartaro.entity.gson.AudioResult;
import com.gartaro.entity.gson.AuditorInfo;
import com.gartaro.entity.gson.BillInfo;
import com.gartaro.entity.gson.CalendarPlanInfo;
import com.gartaro.entity.gson.CartInfo;
import com.gartaro.entity.gson.CaseData;
import com.gartaro.entity.gson.CaseDetail;
import com.gartaro.entity.gson.CaseSceneInfo;
import com.gartaro.entity.gson.ChoicenessProductEntity;
import com.gartaro.entity.gson.CompoundBackgroundResult;
import com.gartaro.entity.gson.CustomPlanInfo;
import com.gartaro.entity.gson.CustomerQrcode;
import com.gartaro.entity.gson.DemoActivityData;
import com.gartaro.entity.gson.DemoActivityType;
import com.gartaro.entity.gson.DemoOrgInfo;
import com.gartaro.entity.gson.DesignInfo;
import com.gartaro.entity.gson.DesignPlateData;
import com.gartaro.entity.gson.DesignWallInfo;
import com.gartaro.entity.gson.DevGroupInfo;
import com.gartaro.entity.gson.DevInfo;
import com.gartaro.entity.gson.EmptyData;
import com.gartaro.entity.gson.FunctionInfo;
import com.gartaro.entity.gson.FunctionType;
import com.gartaro.entity.gson.ImageClassiftData;
import com.gartaro.entity.gson.ImageMaterialData;
import com.gartaro.entity.gson.IndustryFunction;
import com.gartaro.entity.gson.MallProductInfo;
import com.gartaro.entity.gson.MassesResult;
import com.gartaro.entity.gson.MatterData;
import com.gartaro.entity.gson.MatterListData;
import com.gartaro.entity.gson.MatterListInfo;
import com.gartaro.entity.gson.MatterTypeInfo;
import com.gartaro.entity.gson.MeetingMaterialData;
import com.gartaro.entity.gson.OnlineDataInfo;
import com.gartaro.entity.gson.OrderInfo;
import com.gartaro.entity.gson.OrgHistoryInfo;
import com.gartaro.entity.gson.OrgHonorData;
import com.gartaro.entity.gson.OrgHonorType;
import com.gartaro.entity.gson.OrgInfo;
import com.gartaro.entity.gson.OrgIntroInfo;
import com.gartaro.entity.gson.OrgLifeInfo;
import com.gartaro.entity.gson.OrgStrucInfo;
import com.gartaro.entity.gson.PartyDayData;
import com.gartaro.entity.gson.PayEntity;
import com.gartaro.entity.gson.PersonStrucInfo;
import com.gartaro.entity.gson.PhotoData;
import com.gartaro.entity.gson.PlanInfo;
import com.gartaro.entity.gson.PlanInfoData;
import com.gartaro.entity.gson.PlanModule;
import com.gartaro.entity.gson.PlanMonthInfo;
import com.gartaro.entity.gson.PlatesIndustry;
import com.gartaro.entity.gson.ProductInfo;
import com.gartaro.entity.gson.ProductPlateInfo;
import com.gartaro.entity.gson.ProjectWallInfo;
import com.gartaro.entity.gson.RedWayData;
import com.gartaro.entity.gson.ReferencePictureData;
import com.gartaro.entity.gson.SceneDemandInfo;
import com.gartaro.entity.gson.SceneInfo;
import com.gartaro.entity.gson.SceneWallInfo;
import com.gartaro.entity.gson.ServerBuyInfo;
import com.gartaro.entity.gson.SpaceData;
import com.gartaro.entity.gson.StatisticsInfo;
import com.gartaro.entity.gson.SuspendInfo;
import com.gartaro.entity.gson.SwitchGroupInfo;
import com.gartaro.entity.gson.TopStatisticInfo;
import com.gartaro.entity.gson.TrafficInfo;
import com.gartaro.entity.gson.UpdateInfo;
import com.gartaro.entity.gson.UploadFileInfo;
import com.gartaro.entity.gson.UserInfo;
import com.gartaro.entity.gson.UserInfoData;
import com.gartaro.entity.gson.WallEffect;
import com.gartaro.entity.gson.WallEffectImage;
import com.gartaro.entity.gson.WallRecordData;
import com.gartaro.entity.gson.WallTexture;
import com.gartaro.entity.gson.WayPlateData;
import com.gartaro.entity.gson.WorkDetail;
import com.gartaro.entity.gson.WorkInfo;
import com.gartaro.entity.gson.WorkInfoData;
import com.gartaro.entity.gson.WorkPlanInfoData;
import com.gartaro.entity.gson.WorkPushDetail;
import com.gartaro.entity.gson.XxUserInfo;
import com.gartaro.http.result.ApiListResult;
import com.gartaro.http.result.ApiListTotalResult;
import com.gartaro.http.result.ApiResult;
import com.gartaro.http.result.ApiSucListResult;
import com.gartaro.http.result.ApiSucResult;

import java.util.List;
import java.util.Map;

import app.api.client.annotation.Timeout;
import app.net.params.FormParams;
import app.net.request.RequestParams;

import com.google.gson.JsonObject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import io.reactivex.rxjava3.core.Observable;

/**
 * Each method must keep exactly one HTTP-method annotation and a reply type the registered
 * converters can handle. Retrofit parses a method's annotations on its first call, unless eager
 * validation is switched on where the proxy is built, so a malformed declaration fails at that
 * call rather than at compile time.
 */
public interface ClientApi {
    @POST
    Observable<ApiSucResult<CaseData>> fetchCaseData(@Url String url, @Body RequestParams requestParams);

    @POST
    Observable<ApiSucResult<EmptyData>> submitCaseForm(@Url String url, @Body RequestParams requestParams);

    /**
     * Substitutes sceneId into the template, so id 42 requests /clidevs/case_scene/info/42. The
     * leading slash resolves the path from the host root, dropping any path segment the base URL
     * carries. fetchSceneInfoById uses the same address with PUT, and getSceneInfoByBody posts to
     * it without the id.
     */
    @GET("/clidevs/case_scene/info/{case_scene_id}")
    Observable<ApiResult<SceneInfo>> getSceneInfo(@Path("case_scene_id") int sceneId);

    @POST
    Observable<ApiSucResult<RedWayData>> fetchRedWayData(@Url String url, @Body RequestParams requestParams);

    @GET("/clidevs/case_scene/wall/list")
    Observable<ApiListTotalResult<SceneWallInfo>> listSceneWalls(@QueryMap Map<String, Object> map);

    @POST
    Observable<ApiSucResult<MatterListData>> fetchMatterList(@Url String url, @Body RequestParams requestParams);

    /**
     * Map entries are appended as query parameters to the caller's address. If that address
     * already carries a query string, the map's parameters follow the existing ones.
     */
    @GET
    Observable<ApiSucListResult<StatisticsInfo>> listStatistics(@Url String url, @QueryMap Map<String, Object> map);

    @GET
    Observable<ApiSucResult<OrgLifeInfo>> getOrgLife(@Url String url);

    @GET
    Observable<ApiSucListResult<PlanModule>> listPlanModules(@Url String url);

    @POST
    Observable<ApiSucResult<DemoActivityData>> fetchDemoActivity(@Url String url, @Body Object requestParams);

    /**
     * Sends a PUT with requestParams as the JSON body to the wall address keyed by a wall id, and
     * parses the reply as ProjectWallInfo. getProjectWallById fills the same template with a scene
     * id and uses POST instead.
     */
    @PUT("/clidevs/case_scene/wall/info/{case_scene_wall_id}")
    Observable<ApiResult<ProjectWallInfo>> getProjectWallInfo(@Path("case_scene_wall_id") int wallId, @Body JsonObject requestParams);

    /**
     * The type argument is spliced after the literal app_ prefix, so appName "demo" gives
     * /devlibks/version/info/app_demo. Retrofit URL-encodes the value, so reserved characters in
     * it do not add path segments. activateApp uses the same prefix scheme, while checkAppUpdate
     * inserts the name without one.
     */
    @PATCH("/devlibks/version/info/app_{type}")
    Observable<ApiResult<EmptyData>> checkAppVersion(@Path("type") String appName, @Body RequestParams requestParams);

    @GET
    Observable<ApiSucListResult<AnaInfo>> listAnaInfo(@Url String url);

    @GET("/clidevs/cfg/auditors")
    Observable<ApiListTotalResult<AuditorInfo>> listAuditors(@Query("content") String content, @Query("audit_type") int auditType, @Query("page") int page, @Query("size") int size);


    @GET
    Observable<ApiSucListResult<MallProductInfo>> listMallProducts(@Url String url);


    @POST
    Observable<ApiSucResult<EmptyData>> saveCaseScene(@Url String url, @Body RequestParams requestParams);

    @GET
    Observable<ApiSucResult<MatterListInfo>> getMatterListInfo(@Url String url);

    /**
     * 获取现场审核报告
     */
    @GET("/clidevs/case_scene/audit/info/{case_scene_id}")
    Observable<ApiResult<AudioResult>> getSceneAuditInfo(@Path("case_scene_id") int sceneId);


    /**
     * 多张图片上传
     */
    @Timeout(timeout = 1000)
    @Multipart
    @POST("/clidevs/uf/pics")
    Observable<ApiListTotalResult<UploadFileInfo>> uploadPictures(@Part List<MultipartBody.Part> parts);

    /**
     * 设计最后批示信息
     */
    @GET("/clidevs/case_scene/contribute/last/{case_scene_id}")
    Observable<ApiResult<DesignInfo>> getLastContribute(@Path("case_scene_id") int sceneId);

    /**
     * A GET carries no body in Retrofit, so the fields to change travel only in the query string
     * built from the map. updateCaseSceneFields has the identical shape and differs only in the
     * address the caller passes.
     */
    @GET
    Observable<ApiSucResult<EmptyData>> updateCaseScene(@Url String url, @QueryMap Map<String, Object> map);

    @POST
    Observable<ApiResult<AlgebraicInfo>> getAlgebraicInfo(@Url String url, @Header("userType") int userType);

    @GET
    Observable<ApiSucResult<CustomPlanInfo>> getCustomPlan(@Url String url);

    @Timeout(timeout = 600000)
    @POST
    Observable<CompoundBackgroundResult> generateCompoundBackground(@Url String url, @Body RequestParams requestParams);

    /**
     * ------------------------------版面-----------------------
     **/
    @POST
    Observable<ApiSucResult<DesignPlateData>> fetchDesignPlate(@Url String url, @Body RequestParams requestParams);

    @POST
    Observable<ApiSucResult<EmptyData>> removeCaseItem(@Url String url, @Body RequestParams requestParams);

    @GET
    Observable<ApiSucResult<CaseDetail>> getCaseDetail(@Url String url);

    @POST
    Observable<ApiSucResult<EmptyData>> confirmCaseScene(@Url String url, @Body RequestParams requestParams);

    @GET
    Observable<ApiSucResult<WorkPushDetail>> getWorkPushDetail(@Url String url);

    @POST
    Observable<ApiSucListResult<OrgHonorType>> listOrgHonorTypes(@Url String url, @Body Object requestParams);

    @POST
    Observable<ApiSucResult<EmptyData>> saveOrgHonor(@Url String url, @Body RequestParams requestParams);

    /**
     * 更新需求访谈
     */
    @PUT("/clidevs/case_scene/demand/{case_scene_id}")
    Observable<ApiResult<SceneDemandInfo>> updateSceneDemand(@Path("case_scene_id") int id, @Body JsonObject requestParams);

    /**
     * 删除案例库案例
     */
    @HTTP(method = "DELETE", path = "/clidevs/case_scene/infos", hasBody = true)
    Observable<ApiResult<EmptyData>> deleteCaseScenes(@Body JsonObject requestParams);

    @POST
    Observable<ApiSucResult<EmptyData>> reviseCaseScene(@Url String url, @Body RequestParams requestParams);

    @POST
    Observable<ApiListResult<SwitchGroupInfo>> listSwitchGroups(@Url String url, @Header("userType") int userType, @Body JsonObject requestParams);

    /**
     * Hits the same address as getSceneInfo, but the scene is selected by fields in the JSON body
     * rather than by a path segment.
     */
    @POST("/clidevs/case_scene/info")
    Observable<ApiResult<SceneInfo>> getSceneInfoByBody(@Body JsonObject requestParams);

    @GET
    Observable<ApiSucListResult<TopStatisticInfo>> listTopStatistics(@Url String url, @QueryMap Map<String, Object> map);

    @POST
    Observable<ApiSucResult<WayPlateData>> fetchWayPlate(@Url String url, @Body RequestParams requestParams);

    /**
     * Declared as POST with no body, so an empty body is sent. listRecentOnlineData reads the same
     * OnlineDataInfo list type over GET.
     */
    @POST
    Observable<ApiSucListResult<OnlineDataInfo>> listOnlineData(@Url String url);

    @POST
    Observable<ApiSucResult<MeetingMaterialData>> fetchMeetingMaterial(@Url String url, @Body RequestParams requestParams);

    @POST
    Observable<ApiSucResult<PhotoData>> fetchPhoto(@Url String url, @Body Object requestParams);

    @Timeout(timeout = 1000)
    @Multipart
    @POST
    Observable<ApiSucResult<AlbumInfo>> uploadAlbum(@Url String url, @Part MultipartBody.Part multipartPart, @PartMap Map<String, RequestBody> map);

    @POST
    Observable<ApiSucResult<EmptyData>> updateAlbum(@Url String url, @Body RequestParams requestParams);

    /**
     * The settings change is encoded only in query parameters from the map. A null map value makes
     * Retrofit throw before any request is made.
     */
    @GET
    Observable<ApiSucResult<EmptyData>> updateSettings(@Url String url, @QueryMap Map<String, Object> map);

    @GET
    Observable<ApiSucResult<OrgIntroInfo>> getOrgIntro(@Url String url);

    @GET
    Observable<ApiSucResult<MallProductInfo>> getMallProduct(@Url String url);

    @GET
    Observable<ApiSucListResult<CartInfo>> listCart(@Url String url);

    @GET
    Observable<ApiSucListResult<TrafficInfo>> listTraffic(@Url String url);

    /**
     * The scene comes from the path, and the assignment details come from the JSON body. The reply
     * carries no payload type beyond EmptyData.
     */
    @PUT("/clidevs/case_scene/audit/area_manager/{case_scene_id}")
    Observable<ApiResult<EmptyData>> assignAreaManager(@Path("case_scene_id") int sceneId, @Body JsonObject requestParams);

    @POST
    Observable<ApiSucResult<UserInfoData>> fetchUserInfoData(@Url String url, @Body JsonObject requestParams);

    /**
     * Besides the address, the userType header is the only input. The int is sent as its decimal
     * text.
     */
    @GET
    Observable<ApiResult<EmptyData>> switchUserType(@Url String url, @Header("userType") int userType);

    @POST
    Observable<ApiSucResult<PartyDayData>> fetchPartyDay(@Url String url, @Body RequestParams requestParams);

    @GET
    Observable<ApiResult<ChoicenessProductEntity>> listChoicenessProducts(@Url String url,
                                                                      @Query("pageNum") int pageNum,
                                                                      @Query("pageSize") int pageSize,
                                                                      @Query("productCode") String productCode);

    @GET
    Observable<ApiSucResult<EmptyData>> resetState(@Url String url);

    /**
     * The credentials go in the RequestParams body to the fixed /clidevs/login path. The reply
     * carries the same UserInfo type that getAccountInfo returns.
     */
    @POST("/clidevs/login")
    Observable<ApiResult<UserInfo>> login(@Body RequestParams requestParams);

    @POST
    Observable<ApiSucListResult<CalendarPlanInfo>> listCalendarPlans(@Url String url, @Body RequestParams requestParams);

    @POST
    Observable<ApiSucResult<ReferencePictureData>> fetchReferencePictures(@Url String url, @Body RequestParams requestParams);


    @GET
    Observable<ApiSucResult<EmptyData>> updateCaseSceneFields(@Url String url, @QueryMap Map<String, Object> map);

    @GET
    Observable<ApiSucResult<ServerBuyInfo>> getServerBuyInfo(@Url String url);

    /**
     * 删除案例墙面
     */
    @HTTP(method = "DELETE", path = "/clidevs/case_scene/wall/infos", hasBody = true)
    Observable<ApiResult<EmptyData>> deleteSceneWalls(@Body JsonObject requestParams);

    @POST
    Observable<ApiSucListResult<FunctionInfo>> listFunctions(@Url String url, @Body RequestParams requestParams);

    @POST
    Observable<ApiSucResult<EmptyData>> applyFunction(@Url String url, @Body RequestParams requestParams);

    @GET
    Observable<ApiSucResult<WorkInfo>> getWorkInfo(@Url String url);

    @GET
    Observable<ApiSucListResult<OrgHistoryInfo>> listOrgHistory(@Url String url);

    @GET
    Observable<ApiSucListResult<AddressInfo>> listAddresses(@Url String url);

    /**
     * Sends a PUT with a RequestParams body. Every other PUT in this interface that has a body
     * sends a JsonObject instead.
     */
    @PUT("/clidevs/case_scene/restart/{case_scene_id}")
    Observable<ApiResult<EmptyData>> restartCaseScene(@Path("case_scene_id") int sceneId, @Body RequestParams requestParams);

    @POST
    Observable<ApiSucResult<OrgHonorData>> fetchOrgHonor(@Url String url, @Body RequestParams requestParams);

    @POST
    Observable<ApiSucResult<EmptyData>> submitOrgIntro(@Url String url, @Body RequestParams requestParams);

    /**
     * 删除文件
     */
    @HTTP(method = "DELETE", path = "/clidevs/ufs", hasBody = true)
    Observable<ApiResult<EmptyData>> deleteUploadFiles(@Body JsonObject requestParams);

    @GET
    Observable<ApiSucResult<OrgStrucInfo>> getOrgStructure(@Url String url);

    @GET
    Observable<ApiSucResult<EmptyData>> updateOrgSettings(@Url String url, @QueryMap Map<String, Object> map);

    @GET
    Observable<ApiSucResult<PayEntity>> getPayEntity(@Url String url);

    @POST
    Observable<ApiSucResult<ImageMaterialData>> fetchImageMaterial(@Url String url, @Body RequestParams requestParams);

    @GET
    Observable<ApiSucListResult<BillInfo>> listBills(@Url String url);

    /**
     * Selects device groups by a JSON body. listDevGroupsByType returns the same list type but
     * selects by the userType header and sends no body.
     */
    @POST
    Observable<ApiListResult<DevGroupInfo>> listDevGroups(@Url String url, @Body JsonObject requestParams);

    @POST
    Observable<ApiSucListResult<IndustryFunction>> listIndustryFunctions(@Url String url, @Body JsonObject requestParams);

    @GET("/clidevs/case_scene/contribute/list")
    Observable<ApiListTotalResult<DesignInfo>> listContributions(@QueryMap Map<String, Object> map);

    @POST
    Observable<ApiSucListResult<MatterTypeInfo>> listMatterTypes(@Url String url, @Body Object requestParams);

    /**
     * Sends a PUT to the scene address, where the id picks the scene and the JSON body carries the
     * fields. The scene comes back as SceneInfo.
     */
    @PUT("/clidevs/case_scene/info/{case_scene_id}")
    Observable<ApiResult<SceneInfo>> fetchSceneInfoById(@Path("case_scene_id") int sceneId, @Body JsonObject requestParams);


    /**************************** 工作事项 ******************************/
    @GET
    Observable<ApiSucListResult<PlanMonthInfo>> listPlanMonths(@Url String url);

    @GET
    Observable<ApiSucResult<WorkDetail>> getWorkDetail(@Url String url);

    @POST
    Observable<ApiSucResult<XxUserInfo>> fetchXxUserInfo(@Url String url, @Body RequestParams requestParams);

    @GET
    Observable<ApiSucListResult<OnlineDataInfo>> listRecentOnlineData(@Url String url);

    @GET
    Observable<ApiSucResult<EmptyData>> updateWorkSettings(@Url String url, @QueryMap Map<String, Object> map);

    @POST
    Observable<ApiSucResult<EmptyData>> saveWorkItem(@Url String url, @Body RequestParams requestParams);

    @GET
    Observable<ApiSucListResult<DemoActivityType>> listDemoActivityTypes(@Url String url);

    /**
     * Has the same multipart shape as uploadAlbum: one prebuilt part plus named RequestBody
     * fields. Only the reply type differs.
     */
    @Timeout(timeout = 1000)
    @Multipart
    @POST
    Observable<ApiSucResult<EmptyData>> uploadDocument(@Url String url,
                                                   @Part MultipartBody.Part multipartPart,
                                                   @PartMap Map<String, RequestBody> map);

    @GET
    Observable<ApiSucResult<PlanModule>> getPlanModule(@Url String url);

    /**
     * Wrapping the body in Response keeps the status code and headers, and lets a non-2xx reply
     * arrive as a value instead of an error. The ResponseBody inside must be read and closed by
     * the subscriber.
     */
    @GET
    Observable<Response<ResponseBody>> fetchRawResult(@Url String url);

    @POST
    Observable<ApiSucResult<EmptyData>> submitForm(@Url String url, @Body FormParams formParams);

    @GET
    Observable<ApiSucListResult<PlatesIndustry>> listPlatesIndustry(@Url String url);

    /**
     * The two ints fill the template's placeholders by name, so sceneId 7 and progress 3 give
     * /clidevs/case_scene/info/7/read/3. No body is declared, so Retrofit sends an empty one with
     * this PUT.
     */
    @PUT("/clidevs/case_scene/info/{case_scene_id}/read/{client_statu_progress}")
    Observable<ApiResult<EmptyData>> markCaseSceneRead(@Path("case_scene_id") int sceneId, @Path("client_statu_progress") int progress);

    @GET
    Observable<ApiSucResult<OrgInfo>> getOrgInfo(@Url String url);

    /**
     * Page and size go out as query parameters. The reply uses ApiListTotalResult, the same
     * wrapper listWallEffectImages uses.
     */
    @GET("/clidevs/cfg/wall_effects")
    Observable<ApiListTotalResult<WallEffect>> listWallEffects(@Query("page") int page, @Query("size") int size);

    /**
     * The id is appended to the caller's url as a query parameter rather than sent in the body, so
     * the POST body is empty. A null id is left out of the query.
     */
    @POST
    Observable<ApiResult<EmptyData>> cancelById(@Url String url, @Query("id") String id);

    @GET
    Observable<ApiSucListResult<CustomerQrcode>> listCustomerQrcodes(@Url String url);

    @GET
    Observable<ApiSucResult<EmptyData>> markAllRead(@Url String url);

    /**
     * 多文件上传
     */
    @Timeout(timeout = 1000)
    @Multipart
    @POST
    Observable<ApiSucListResult<String>> uploadFileNames(@Url String url, @Part List<MultipartBody.Part> parts);


    /**
     * 文档上传
     */
    @Timeout(timeout = 1000)
    @Multipart
    @POST("/clidevs/uf/des_docs")
    Observable<ApiListTotalResult<UploadFileInfo>> uploadDescriptionDocs(@Part List<MultipartBody.Part> parts);

    /**
     * Callers pass RequestParams, JsonObject, JsonArray or ParamList; Gson writes the body by its
     * runtime type, so each goes out as its own JSON. The same holds for the other Object bodies.
     */
    @POST
    Observable<ApiSucResult<EmptyData>> updateStatus(@Url String url, @Body Object requestParams);

    @POST
    Observable<ApiSucResult<MassesResult>> fetchMassesResult(@Url String url, @Body RequestParams requestParams);

    @GET
    Observable<ApiSucListResult<OrderInfo>> listOrders(@Url String url);

    /**
     * The payload is parsed as a bare String rather than an object. fetchSceneText and
     * fetchCodeText parse their replies the same way.
     */
    @POST
    Observable<ApiSucResult<String>> fetchTextValue(@Url String url, @Body Object requestParams);

    @POST
    Observable<ApiSucResult<PayEntity>> createPayment(@Url String url, @Body JsonObject requestParams);

    @POST
    Observable<ApiSucResult<MatterData>> fetchMatterData(@Url String url, @Body RequestParams requestParams);

    @GET
    Observable<ApiResult<DevInfo>> getDevInfo(@Url String url);

    @GET
    Observable<ApiSucResult<DesignWallInfo>> getDesignWall(@Url String url);

    /**
     * The payload is a boxed Integer, so unboxing it straight into an int throws a
     * NullPointerException whenever it is null. getPendingCount has the same shape.
     */
    @GET
    Observable<ApiSucResult<Integer>> getCount(@Url String url);

    @POST
    Observable<ApiSucResult<EmptyData>> submitCaseScene(@Url String url, @Body RequestParams requestParams);

    @GET("/clidevs/case_scene/list")
    Observable<ApiListTotalResult<CaseSceneInfo>> listCaseScenes(@QueryMap Map<String, Object> map);

    @GET
    Observable<ApiSucListResult<FunctionType>> listFunctionTypes(@Url String url);

    @POST
    Observable<ApiSucResult<EmptyData>> saveDesignItem(@Url String url, @Body RequestParams requestParams);

    @POST
    Observable<ApiSucResult<EmptyData>> saveDesignOption(@Url String url, @Body RequestParams requestParams);

    @POST
    Observable<ApiSucResult<WallRecordData>> fetchWallRecord(@Url String url, @Body RequestParams requestParams);

    @PUT("/clidevs/case_scene/contribute/statu/{case_scene_id}")
    Observable<ApiResult<EmptyData>> updateContributeStatus(@Path("case_scene_id") int sceneId, @Body JsonObject requestParams);

    @GET
    Observable<ApiSucResult<PlanInfo>> getPlanInfo(@Url String url);

    /**
     * Unlike checkAppVersion and activateApp, this path has no app_ prefix, so appName "demo"
     * gives /devlibks/updateapp/checking/demo.
     */
    @PATCH("/devlibks/updateapp/checking/{type}")
    Observable<ApiResult<UpdateInfo>> checkAppUpdate(@Path("type") String appName, @Body RequestParams requestParams);

    @GET
    Observable<ApiSucResult<OrderInfo>> getOrder(@Url String url);

    @POST
    Observable<ApiSucResult<String>> fetchSceneText(@Url String url, @Body RequestParams requestParams);

    @POST
    Observable<ApiSucResult<AlbumData>> fetchAlbumData(@Url String url, @Body Object requestParams);

    @POST
    Observable<ApiSucResult<ImageClassiftData>> fetchImageClassify(@Url String url, @Body RequestParams requestParams);

    @POST
    Observable<ApiSucResult<PlanInfoData>> fetchPlanInfoData(@Url String url, @Body RequestParams requestParams);

    @POST
    Observable<ApiSucResult<String>> fetchCodeText(@Url String url, @Body RequestParams requestParams);

    @POST
    Observable<ApiSucResult<EmptyData>> saveOrgNotice(@Url String url, @Body RequestParams requestParams);

    @GET
    Observable<ApiSucListResult<ProductPlateInfo>> listProductPlates(@Url String url);


    @Timeout(timeout = 1000)
    @Multipart
    @POST
    Observable<ApiSucResult<EmptyData>> uploadFormFiles(@Url String url,
                                                    @PartMap Map<String, RequestBody> map);

    /**
     * Returns the raw ResponseBody, so a non-2xx reply surfaces as an error on the Observable
     * rather than as a value. A body that does arrive must be closed by the subscriber.
     */
    @Timeout(timeout = 1000)
    @Multipart
    @POST
    Observable<ResponseBody> uploadSingleFile(@Url String url, @Part MultipartBody.Part multipartPart);

    /**
     * 获取商品信息
     */
    @GET("/clidevs/cfg/commoditys")
    Observable<ApiListTotalResult<ProductInfo>> listProducts(@Query("is_need") int is_need, @Query("page") int page, @Query("size") int size);

    /**
     * 获取广告位信息
     */
    @GET
    Observable<ApiResult<AdInfo>> getAdInfo(@Url String url);

    /**
     * POSTs to the wall address template filled with a scene id. getProjectWallInfo uses PUT on
     * the same template with a wall id.
     */
    @POST("/clidevs/case_scene/wall/info/{case_scene_id}")
    Observable<ApiResult<ProjectWallInfo>> getProjectWallById(@Path("case_scene_id") int sceneId, @Body JsonObject requestParams);

    /**
     * Sends no body, so an empty one goes out. The groups are selected by the userType header
     * alone.
     */
    @POST
    Observable<ApiListResult<DevGroupInfo>> listDevGroupsByType(@Url String url, @Header("userType") int userType);

    @POST
    Observable<ApiSucResult<WorkPlanInfoData>> fetchWorkPlanInfo(@Url String url, @Body JsonObject requestParams);

    @GET("/clidevs/case_scene/demand/{case_scene_id}")
    Observable<ApiResult<SceneDemandInfo>> getSceneDemand(@Path("case_scene_id") int id);

    @GET
    Observable<ResponseBody> fetchRawBody(@Url String url);

    @POST
    Observable<ApiSucResult<EmptyData>> saveCaseNote(@Url String url, @Body RequestParams requestParams);

    @POST
    Observable<ApiSucResult<EmptyData>> saveCaseTag(@Url String url, @Body RequestParams requestParams);

    @POST
    Observable<ApiSucResult<PlanInfo>> fetchPlanInfo(@Url String url, @Body Object requestParams);

    @GET
    Observable<ApiSucListResult<PersonStrucInfo>> listPersonStructure(@Url String url);

    @POST
    Observable<ApiSucResult<WorkInfoData>> fetchWorkInfoData(@Url String url, @Body RequestParams requestParams);

    /**
     * Reads from the same address that suspendCaseScene PUTs its JSON body to.
     */
    @GET("/clidevs/case_scene/info/{case_scene_id}/suspend")
    Observable<ApiResult<SuspendInfo>> getSuspendInfo(@Path("case_scene_id") int sceneId);

    @GET
    Observable<ApiSucResult<Integer>> getPendingCount(@Url String url);

    @GET
    Observable<ApiSucResult<EmptyData>> updatePlanSettings(@Url String url, @QueryMap Map<String, Object> map);

    @POST
    Observable<ApiSucResult<SpaceData>> fetchSpaceData(@Url String url, @Body RequestParams requestParams);

    /**
     * 多文件上传
     */
    @Timeout(timeout = 1000)
    @Multipart
    @POST
    Observable<ApiSucResult<EmptyData>> uploadFilesWithFields(@Url String url, @Part List<MultipartBody.Part> parts, @PartMap Map<String, RequestBody> map);


    /**
     * Takes no arguments, so the request is the fixed path alone. The reply type is the UserInfo
     * that login also returns.
     */
    @GET("/clidevs/account/info")
    Observable<ApiResult<UserInfo>> getAccountInfo();

    @GET
    Observable<ApiSucListResult<DemoOrgInfo>> listDemoOrgs(@Url String url);

    /**
     * 多文件上传
     */
    @Timeout(timeout = 1000)
    @Multipart
    @POST("/clidevs/uf/vdos")
    Observable<ApiListTotalResult<UploadFileInfo>> uploadVideos(@Part List<MultipartBody.Part> parts);

    /**
     * Shares the page and size query scheme with listWallEffects, but the reply is parsed as
     * ApiListResult rather than ApiListTotalResult.
     */
    @GET("/clidevs/cfg/wall_textures")
    Observable<ApiListResult<WallTexture>> listWallTextures(@Query("page") int page, @Query("size") int size);

    /**
     * Follows the same app_ prefix rule as checkAppVersion: appName "demo" gives
     * /devlibks/activation/app_demo.
     */
    @PATCH("/devlibks/activation/app_{type}")
    Observable<ApiResult<ActivateInfo>> activateApp(@Path("type") String appName, @Body RequestParams requestParams);

    @POST
    Observable<ApiSucResult<EmptyData>> submitSettings(@Url String url, @Body FormParams formParams);

    /**
     * The three ints become query parameters in declaration order, so 5, 1 and 20 give
     * ?wall_effect_id=5&page=1&size=20.
     */
    @GET("/clidevs/cfg/wall_effect/pictures")
    Observable<ApiListTotalResult<WallEffectImage>> listWallEffectImages(@Query("wall_effect_id") int wall_effect_id, @Query("page") int page, @Query("size") int size);

    /**
     * Sends a PUT with no declared body, so Retrofit sends an empty one. The scene id in the path
     * is the only input.
     */
    @PUT("/clidevs/case_scene/audit/done/{case_scene_id}")
    Observable<ApiResult<EmptyData>> markAuditDone(@Path("case_scene_id") int id);

    /**
     * 冻结
     */
    @PUT("/clidevs/case_scene/info/{case_scene_id}/suspend")
    Observable<ApiResult<EmptyData>> suspendCaseScene(@Path("case_scene_id") int case_scene_id, @Body JsonObject requestParams);
}
