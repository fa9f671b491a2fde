/*
 * Holds the server endpoints as constants, each a path that starts with "/museum/". All but the
 * last two are relative and must be joined to a server base before a request is made. The two
 * topic pages are already absolute because they are built from Config.SERVER. Three shoot paths
 * end in a slash, so whatever a caller appends to them becomes an extra path segment.
 */
package com.drademex.app.data.net;

import com.drademex.app.data.Config;

/**
 * Fields in an interface are implicitly public static final, so each entry is a compile-time
 * constant that any class can read without implementing the interface.
 */
public interface Api {
    /**
     * 专题
     */
    String kURL_ZHUANTI = "/museum/exhibits/findSpeclalByPavilion";

    /**
     * 添加拍照图片内容
     */
    String kURL_ADDSHOOT = "/museum/shoot/addShoot/";
    /**
     * 查找用户的全部上传信息
     */
    String kURL_FINDALLBYUSER = "/museum/shoot/findAllByUser/";
    /**
     * 分页获取拍照图片
     */
    String kURL_FINDSHOOTBYPAGE = "/museum/shoot/findShootByPage/";
    /**
     * 获取Ar信息
     */
    String kURL_FINDAR = "/museum/ar/findAR";
    /**
     * 获取展品信息
     */
    String kURL_GETEXHIBITS = "/museum/exhibits/getExhibits";

    /**
     * Target for file uploads; ApiModel sends uploads as a multipart POST to whatever URL it is
     * given.
     */
    String kURL_UPLOADFILE = "/museum/basic/upload";
    /*
     * 获取展馆列表信息。
     */
    String kURL_EXHIBIT_LIST = "/museum/exhibits/getAllPavilion";

    /*
     * 获取展品列表信息2Api
     */
    String kURL_EXHIBIT_PRODUCT_LIST2 = "/museum/exhibits/findExhibitsByLastDate";

    /*
     * 获取展品列表信息Api
     */
    String kURL_EXHIBIT_PRODUCT_LIST = "/museum/exhibits/findExhibitsByPage";

    /*
     * 获取展品图片信息Api
     */
    String kURL_EXHIBIT_PRODUCT_LIST_xiangqing = "/museum/exhibits/getExhibitsImg";

    /*
    退出登陆
     */
    String kURL_USER_LOGOUT = "/museum/user/delete";

    /*
     * 获取展品细节信息，视频文字信息api
     */
    String kURL_PRODUCT_XIJIE = "/museum/exhibits/getExhibitsDetail";

    /*
     * 获取展品看点图片api
     */
    String kURL_PRODUCT_KANDIAN = "/museum/exhibits/getExhibitsTypical";

    /*
     * 获取展品是否已赞
     */

    String kURL_PRODUCT_ISLIKED = "/museum/user/isLiked";

    /*
     * 对展品点赞
     */

    String kURL_PRODUCT_ADDLIKE = "/museum/user/addUserLiked";

    /*
     * 获取展品评论列表
     */

    String kURL_PRODUCT_COMMENTLIST = "/museum/exhibits/getCommentBypage";

    /*
    对展品发表评论
     */

    String kURL_PRODUCT_ADDCOMMENT = "/museum/exhibits/addComment";

    /*
    对展品删除评论
     */

    String kURL_DELETECOMMENT = "/museum/exhibits/deleteComment";

    /*
     * 点赞用户的喜欢
     */

    String kURL_MY_LIKEDLIST = "/museum/user/getExhibitsPageByUser";


    /*
     *新热门推荐
     */
    String kURL_NEWREMENLUXIAN = "/museum/exhibits/getNewHotLine";

    /*
     * 热门推荐
     */
    String kURL_REMENLUXIAN = "/museum/exhibits/getHotLine";

    /*
     * 推荐线路
     */
    String kURL_TUJIANLUXIAN = "/museum/exhibits/getRecommendLine";

    /*
     * 获取短信验证码
     */
    String kURL_SMS_CODE = "/museum/uncheck/validateCode/randomValidateCode";

    /*
     * 用户注册
     */
    String kURL_USER_REG = "/museum/user/addUser";

    /*
     * 用户登陆
     */
    String kURL_USER_LOGIN = "/museum/user/userLogin";

    /*
     * 修改昵称
     */
    String kURL_MODIFY_NICKNAME = "/museum/user/updateNickname";

    /*
     * 上传用户头像
     */
    String kURL_UPDATE_FACE = "/museum/user/updateFaces";

    /*
     * 修改密码
     */
    String kURL_CHANGE_PWD = "/museum/user/updatePassword";

    /*
     * 修改手机号
     */
    String kURL_CHANGE_PHONE = "/museum/user/updateMobile";

    /*
     * 忘记密码
     */
    String kURL_FORGET_PWD = "/museum/user/forgetPassword";

    /*
     * 获取ZNFY列表
     */
    String kURL_ZNFY_LIST = "/museum/znfy/findZNFY";

    /*
     * 回顾
     */
    String kURL_HUIGU = "/museum/exhibits/getPavilionTime";

    /**
     * Path for wallpapers filtered by pavilion, the same "ByPavilion" style as the topic lookup
     * above.
     */
    String kURL_BIZHI = "/museum/exhibits/findWallpaperByPavilion";

    /**
     * Unlike the other entries, these include the host, because Config.SERVER is concatenated when
     * the interface is initialised. A change to Config.SERVER at runtime therefore does not reach
     * them.
     */
    String kURL_TOPIC1 = Config.SERVER + "/museum/topic1/index.html";
    String kURL_TOPIC2 = Config.SERVER + "/museum/topic2/index.html";
}
