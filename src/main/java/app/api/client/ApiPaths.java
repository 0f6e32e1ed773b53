package app.api.client;

import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

public class ApiPaths {
    /**
     * Also used as the Retrofit base URL in ApiClient, which copies it once when that class
     * initializes.
     */
    public static String passHost = "https://portal.example";
    /**
     * Shared by resolveImageUrl and salesFileNodeUrl, while shop images go through the separate
     * shopImgHost.
     */
    public static String imgHost = "http://images.example:8081";
    /*其他服务的地址：广告与板块、商城广告与图片、活动二维码、AI 抠图*/
    public static String adHost = "http://api.example:11108";
    public static String shopAdHost = "http://img.shop.example:11108";
    public static String shopImgHost = "http://images.example:11108";
    public static String eventHost = "https://event.example";
    /**
     * Like the other hosts, this is a scheme, host and port with no path, so callers append a path
     * beginning with "/".
     */
    public static String aiHost = "http://203.0.113.10:9878";
    public static String addPersonInfoUrl(String hostName){
        return "http://" + hostName + ":8889/personInfo/addPersonInfo";
    }

    public static String addMassesInfoUrl(String hostName){
        return "http://" + hostName + ":8889/massesInfo/addMassesInfo";
    }

    public static String deleteMassesInfoUrl(String hostName){
        return "http://" + hostName + ":8889/massesInfo/deleteMassesInfo";
    }

    public static String updateMassesInfoUrl(String hostName){
        return "http://" + hostName + ":8889/massesInfo/updateMassesInfo";
    }

    public static String massesInfoListUrl(String hostName){
        return "http://" + hostName + ":8889/massesInfo/queryMassesInfoList";
    }

    public static String addVisitLogUrl(String hostName){
        return "http://" + hostName + ":8889/visitedLog/addVisitLog";
    }

    /**
     * Unlike the 8889 helpers above, this one targets port 8093.
     */
    public static String uniqueOrgUrl(String hostName){
        return "http://" + hostName + ":8093/sys/org/findUniqueOrgDJJ";
    }

    public static String statusUrl(String hostName){
        return "http://" + hostName + ":10125/app/status";
    }

    /**
     * Reads DEV_IP from the default MMKV store on every call, so the host follows the most
     * recently saved value. MMKV must be initialized before the first call. The redirect query is
     * URL-encoded and decodes to /person/list.
     */
    public static String loginPageUrl() {
        return "http://" + MMKV.defaultMMKV().getString("DEV_IP","") + ":8700/#/login?redirect=%2Fperson%2Flist";
    }


    /*其他的路径*/
    public static String caseListPath = "/consumer/resource/case/findListByCondition";
    /**
     * Paths in this class start with "/", so they can be handed directly to buildUrl8080,
     * buildUrl8087 or buildUrl8189, which add no separator of their own.
     */
    public static String wallDetailsPath = "/consumer/resource/wall/findWallDetailsByWallId";
    public static String downloadWaterImgPath = "/consumer/resource/picture/downWaterImgById";
    public static String saveSpaceWallPath = "/consumer/resource/wall/saveSpaceWallForApp";
    public static String spaceListPath = "/consumer/resource/space/findListByCondition";
    /**
     * Holds the same string as functionListPath below, so either name reaches the same endpoint.
     */
    public static String functionByIndustryIdsPath = "/consumer/resource/function/findFunctionByIndustryIds";
    public static String caseDetailsPath = "/consumer/resource/case/findDetailsById";
    public static String tagTypePath = "/consumer/resource/tagType/findTypeAndIncludeTagInfo";
    public static String replaceDemoPlanCustomPath = "/consumer/demoPlanCustom/replaceDemoPlanCustom";
    public static String plateListPath = "/consumer/resource/plate/findListByCondition";
    /**
     * Duplicate of functionByIndustryIdsPath above.
     */
    public static String functionListPath = "/consumer/resource/function/findFunctionByIndustryIds";
    public static String industryByPlatePath = "/consumer/resource/industry/findIndustryVOSByPlateId";
    public static String analysisInfoPath = "/consumer/partyBuild/anaInfo/findAllAnaInfo";
    public static String meetingContentPath = "/consumer/partyBuild/meetingMaterialContent/findMeetingContentListByCondition";
    public static String loginPath = "/consumer/sys/security/login";
    /*商品路径*/
    public static String allPlateVOPath = "/consumer/red/mall/commodity/findAllPlateVO";
    /**
     * The mall paths from here on share the /consumer/red/mall prefix and are joined to a host the
     * same way as the rest.
     */
    public static String commodityByPlatePath = "/consumer/red/mall/commodity/findCommodityVOByPlate";
    public static String commodityByIdPath = "/consumer/red/mall/commodity/findRedMallCommodityVOById";
    /*收货地址*/
    public static String shipAddressListPath = "/consumer/red/mall/ship/address/findAllShipAddressVOByUserId";
    /**
     * Address add, update and delete each have their own path, while listing is keyed by user.
     */
    public static String addShipAddressPath = "/consumer/red/mall/ship/address/addShipAddress";
    public static String updateShipAddressPath = "/consumer/red/mall/ship/address/updateShipAddress";
    public static String deleteShipAddressPath = "/consumer/red/mall/ship/address/delete";
    /*购物车*/
    public static String trolleyListPath = "/consumer/red/mall/shop/trolley/findCommodityVOByUserId";
    public static String addTrolleyPath = "/consumer/red/mall/shop/trolley/addShopTrolley";
    public static String deleteTrolleyPath = "/consumer/red/mall/shop/trolley/delete";
    public static String updateTrolleyCountPath = "/consumer/red/mall/shop/trolley/updateCommodityNum";
    /*发票抬头*/
    public static String invoiceListPath = "/consumer/red/mall/invoice/findAllInvoiceByUserId";
    public static String addInvoicePath = "/consumer/red/mall/invoice/addInvoice";
    public static String updateInvoicePath = "/consumer/red/mall/invoice/updateInvoice";
    /**
     * The order endpoints under /consumer/red/mall/order follow the invoice ones in this block.
     */
    public static String precreateOrderPath = "/consumer/red/mall/order/precreate";
    public static String orderListPath = "/consumer/red/mall/order/findOrderVOsByUserId";
    public static String orderDetailPath = "/consumer/red/mall/order/findRedMallOrderVOById";
    public static String trafficInfoPath = "/consumer/red/mall/order/findTrafficInfoByOrderId";
    public static String processOrderPath = "/consumer/red/mall/order/processOrder";
    public static String cancelOrderPath = "/consumer/red/mall/order/cancelOrder";
    public static String refreshOrderPath = "/consumer/red/mall/order/refreshOrder";
    public static String qrCodePath = "/consumer/red/mall/order/findQrCode";
    public static String sendInvoiceEmailPath = "/consumer/red/mall/order/sendInvoiceToEmail";


    /**
     * Used by salesFileNodeUrl, which joins it to imgHost rather than to a caller-supplied host.
     */
    public static String salesFileNodeTreePath = "/haixing/salesFileManager/findAllNodeInfo";

    /**
     * Reads imgHost at call time, so the result is the current imgHost followed by
     * /haixing/salesFileManager/findAllNodeInfo.
     */
    public static String salesFileNodeUrl(){
        return imgHost + salesFileNodeTreePath;
    }
    /*直播流地址*/
    public static String liveStreamUrl1 = "rtmp://203.0.113.10:1935/live/0200000080";
    /**
     * Both stream addresses are fixed rtmp URLs that no host field or builder here feeds into, so
     * changing a host field leaves them unchanged.
     */
    public static String liveStreamUrl2 = "rtmp://203.0.113.10:1935/live/0200000009";

    /**
     * These two paths carry no /consumer prefix, unlike most of the others.
     */
    public static String routePlateListPath = "/routePlate/findListByCondition";
    public static String heartRouteListPath = "/startHeartRoute/findListByConditionForApp";
    public static String serverBuyInfoPath = "/consumer/sys/user/findServerBuyInfoByUserId";

    /**
     * The demo paths from here down are host-relative like the rest and carry the /consumer
     * prefix.
     */
    public static String topDemoOrgPath = "/consumer/demoOrgInfo/queryTopDemoOrgInfo";
    public static String demoOrgHistoryPath = "/consumer/demoOrgHistory/queryOrgHistory";
    public static String demoPlanListPath = "/consumer/demoPlan/queryDemoPlan";
    public static String demoPlanDetailPath = "/consumer/demoPlan/queryDemoPlanById";
    public static String demoModuleListPath = "/consumer/demoPlan/queryModule";
    public static String demoPersonStrucPath = "/consumer/demoPersonStruc/queryDemoPersonStruc";
    public static String demoStatisticsPath = "/consumer/demoStatistics/queryDemoStatistics";
    public static String wallRecordListPath = "/consumer/resource/wall/findWallRecordList";
    public static String saveWallPath = "/consumer/resource/wall/saveOneWallForApp";
    public static String picturePath = "/consumer/resource/picture/findListByCondition";
    public static String topStatisticsPath = "/consumer/demoStatistics/queryTopStatistics";
    public static String demoActivityDetailPath = "/consumer/demoActivity/queryActivityById";
    public static String addDemoPlanPath = "/consumer/demoPlan/addDemoPlan";
    public static String updateDemoPlanPath = "/consumer/demoPlan/updateDemoPlan";
    public static String deleteDemoPlanPath = "/consumer/demoPlan/deleteDemoPlan";
    public static String defaultPhotoCountPath = "/consumer/demoPhotoAlbum/countDefaultPhotoNum";
    public static String addDemoPhotoPath = "/consumer/demoPhotoAlbum/addDemoPhotoFromIpad";
    public static String demoPhotoAlbumPath = "/consumer/demoPhotoAlbum/queryDemoPhotoAlbum";
    public static String demoPhotoPath = "/consumer/demoPhotoAlbum/queryDemoPhoto";
    public static String addModulePath = "/consumer/demoPlan/addModule";
    public static String deleteModulePath = "/consumer/demoPlan/deleteModule";
    public static String updateModulePath = "/consumer/demoPlan/updateModule";
    public static String uploadFilesPath = "/consumer/util/uploadFiles";
    public static String moduleDetailPath = "/consumer/demoPlan/queryModuleById";
    public static String pullDownDemoOrgPath = "/consumer/demoOrgInfo/queryPullDownDemoOrg";
    public static String downActivityTypePath = "/consumer/demoActivityType/queryDownActivityType";
    public static String demoActivityListPath = "/consumer/demoActivity/queryActivity";
    public static String updateModulesPath = "/consumer/demoPlan/updateModules";
    /**
     * Uses the same /haixing prefix as salesFileNodeTreePath, not /consumer.
     */
    public static String salesFileListPath = "/haixing/salesFileManager/findListByCondition";

    public static String demoOrgStrucPath = "/consumer/demoOrgInfo/queryDemoOrgStruc";
    public static String orgHonorTypePath = "/consumer/demoOrgHonor/queryOrgHonorType";
    public static String orgHonorPath = "/consumer/demoOrgHonor/queryOrgHonor";
    public static String orgHonorSurveyPath = "/consumer/demoOrgHonor/getOrgHonorSurvey";

//    事务路径
    public static String matterTypePath = "/consumer/demoMatter/queryMatterType";
    public static String matterListPath = "/consumer/demoMatter/queryMatter";
    public static String matterDetailPath = "/consumer/demoMatter/queryMatterById";
    public static String matterTaskPath = "/consumer/demoMatterTask/queryMatterTask";

    public static String pdfToImgPath = "/consumer/demoPhotoAlbum/pdfToImg";
    public static String updateDemoPhotoAlbumPath = "/consumer/demoPhotoAlbum/updateDemoPhotoAlbum";

    /**
     * The oper paths share the /consumer/demoOper prefix, and OPER_FLUSH_PATH below belongs to the
     * same group despite its different naming style.
     */
    public static String operNextPath = "/consumer/demoOper/operNext";
    public static String operStartPath = "/consumer/demoOper/operStart";
    public static String brokenLinkPath = "/consumer/demoOper/brokenLink";
    public static String operActivityImgPath = "/consumer/demoOper/operActivityImg";
    public static String operMatterImgPath = "/consumer/demoOper/operMatterImg";
    public static String operPhotoImgPath = "/consumer/demoOper/operPhotoImg";
    public static String operDetailPath = "/consumer/demoOper/operDetail";
    public static String operPagePath = "/consumer/demoOper/operPage";
    /*汇报页刷新（flushFlag），路径按 oper* 接口的命名*/
    public static String OPER_FLUSH_PATH = "/consumer/demoOper/operFlush";
    //工作日历接口
    public static String calendarPlanPath = "/consumer/workPlan/findCalendarPlan";
    public static String userListPath = "/consumer/sys/user/userListByCondition";
    public static String addPlanPath = "/consumer/workPlan/addPlan";
    public static String remindInfoListPath = "/consumer/workPlan/findRemindInfoList";
    public static String planDetailPath = "/consumer/workPlan/findPlanDetailById";
    public static String updateRemindRecordPath = "/consumer/workPlan/updateRemindDateRecordStr";
    public static String workMonthDatePath = "/consumer/workPlan/findWorkMonthDateDetails";
    public static String updateRemindInfoPath = "/consumer/workPlan/updateRemindDateInfo";
    public static String registerPerformancePath = "/consumer/workPlan/registerPerformance";
    public static String workPlanListPath = "/consumer/workPlan/findWorkPlanListByCondition";
    public static String workMonthInfoPath = "/consumer/workPlan/findWorkMonthInfoByPlanId";
    public static String deletePlansPath = "/consumer/workPlan/deletePlanByIds";
    public static String updatePlanPath = "/consumer/workPlan/updatePlan";
    public static String todayRemindInfoPath = "/consumer/workPlan/findTodayRemindInfo";
    public static String monthCompleteInfoPath = "/consumer/workPlan/findMonthCompleteInfo";
    /**
     * These two demoPlanCustom queries sit with replaceDemoPlanCustomPath under
     * /consumer/demoPlanCustom.
     */
    public static String backgroundHousePath = "/consumer/demoPlanCustom/queryBackgroundHouse";
    public static String demoPlanCustomPath = "/consumer/demoPlanCustom/queryDemoPlanCustom";

    public static String buildWebPageUrl(String host, String path) {
        return "http://" + host + ":8700/#/" + path;
    }

    public static String buildServiceUrl(String host, String path) {
        return "http://" + host + ":8889/" + path;
    }

    public static String buildUrl8080(String host, String path){
        return "http://" + host + ":8080" + path;
    }

    /**
     * Same joining rule as buildUrl8080, but on port 8087.
     */
    public static String buildUrl8087(String host, String path){
        return "http://" + host + ":8087" + path;
    }

    /**
     * Same joining rule as buildUrl8080, but on port 8189.
     */
    public static String buildUrl8189(String host, String path){
        return "http://" + host + ":8189" + path;
    }

    /**
     * Puts exactly one slash between imgHost and the id: "/a/b.png" and "a/b.png" both give
     * imgHost + "/a/b.png".
     */
    public static String resolveImageUrl(String picId) {
        // Null and zero-length ids both stop here, so a URL made of the host alone is never
        // returned.
        if (TextUtils.isEmpty(picId)) {
            return "";
        }
        if (picId.startsWith("/")) {
            return imgHost + picId;
        }
        return imgHost + "/" + picId;
    }

    /**
     * Unlike resolveImageUrl, this adds no slash and makes no empty check: the id is appended to
     * shopImgHost exactly as given, and a null id becomes the text "null".
     */
    public static String imageUrl(String picId) {
        return shopImgHost + picId;
    }

    /**
     * Always inserts one "/" between passHost and path, e.g. passUrl("a/b") gives passHost +
     * "/a/b".
     */
    public static String passUrl(String path) {
        return passHost + "/" + path;
    }

}
