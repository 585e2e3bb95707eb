/*
 * Turns a server result code into the Chinese message shown to the user; the favorite callbacks in
 * this package pass a response's MSG_CODE field through it when the response carries Result false.
 */
package com.ixrelio.www.utils;

public class ErrorCodeMessages {
	/**
	 * Compares the code against each known constant in turn and returns the first match, while an
	 * unrecognized code comes back unchanged. For example, NO_DATA yields the
	 * server-cannot-find-data message, while FOO yields FOO. A null code throws
	 * NullPointerException at the first comparison, because that branch calls equals on the
	 * argument.
	 */
	public static String translateErrorCode(String errorCode) {
		String errorDescript;
		if (errorCode.equals("SYSTEM_ERROR")) {// 异常或者系统异常
			errorDescript = "系统异常,请稍后再试";
		} else if ("ANNLYZE_ERROR".equals(errorCode)) {
			errorDescript = "解析失败";
		} else if (errorCode.equals("U_CHECK_VERIFYCODE_FAIL")) {
			errorDescript = "请求超时,请重试";
		} else if (errorCode.equals("U_CHECK_MSG_REPETITION")) {
			errorDescript = "重复消息";
		} else if (errorCode.equals("U_CHECK_VERIFY_FAIL")) {// 登录失败
			errorDescript = "用户名或密码错误";
		} else if ("U_INCOMPLETE_DATA".equals(errorCode)) {
			errorDescript = "用户信息不完全";
		} else if ("OK".equals(errorCode)) {
			errorDescript = "操作成功";
		} else if ("U_USER_CODE_REPEAT".equals(errorCode)) {// 用户已经存在
			errorDescript = "已经存在该用户";
		} else if ("REC_INVALID".equals(errorCode)) {
			errorDescript = "请求失败,数据已过时,请先同步数据";
		} else if ("U_NOT_LOGIN".equals(errorCode)) {// 登录超时
			errorDescript = "登录超时,请重新登录";
		} else if ("HAVE_NO_RIGHT".equals(errorCode)) {// 权限不足
			errorDescript = "权限不足";
		} else if ("REPETITIVE_ATTACH".equals(errorCode)) {// 被绑定过其他系统
			errorDescript = "该微信号已经绑定其他用户,请先解绑后再绑定";
		} else if ("U_PHONE_REPEAT".equals(errorCode)) {// 手机号被使用过
			errorDescript = "该手机号已被使用";
		} else if ("INVALID".equals(errorCode)) {// 非法获取
			errorDescript = "非法操作";
		} else if ("O_STATUS_ERROR".equals(errorCode)) {// 加工单状态错误
			errorDescript = "订单状态异常";
		} else if ("NO_DATA".equals(errorCode)) {
			errorDescript = "服务器找不到相关数据";
		} else if ("U_EDIT_ROLES_ERROR".equals(errorCode)) {// 编辑用户组失败
			errorDescript = "编辑用户组失败";
		} else if ("OPERATION_PROHIBITED".equals(errorCode)) {// 禁止操作
			errorDescript = "禁止操作";
		} else if ("UPLOAD_FAIL".equals(errorCode)) {// 文件上传失败
			errorDescript = "文件上传失败";
		} else if ("REPETITIVE_OPERATION".equals(errorCode)) {
			errorDescript = "您已经存在同样的信息了，请勿重复操作";
		}else if ("TIME_OUT".equals(errorCode)) {// 请求超时
			errorDescript = "请求超时,请重试";
		}else if ("MAX_MSG_QTY".equals(errorCode)) {// 已超过单日最大短信数
			errorDescript = "验证码获取失败,已超过单日最大短信数";
		}else if ("U_NOT_EXIST".equals(errorCode)) {// 用户不存在
			errorDescript = "用户不存在";
		}else if ("CHAT_GROUP_NOT_EXIST".equals(errorCode)) {// 讨论组不存在
			errorDescript = "讨论组不存在";
		}else if ("U_IDCARD_REPEAT".equals(errorCode)) {// 身份证重复
			errorDescript = "身份证重复";
		}else if ("DRIVER_NO_PERMISSIONS".equals(errorCode)) {
			errorDescript = "司机尚未通过审核或未处于空闲状态";
		}else if ("MERGER_ORDER_EXIST".equals(errorCode)) {// 存在相同路线的拼单
			errorDescript = "已存在相同路线的拼单,请勿重复操作";
		}else if ("PLATE_DATA_MISSING".equals(errorCode)) {// 大板已经出库
			errorDescript = "部分大板已经出库，此加工单无法取消";
		}else if ("BLOCK_DATA_MISSING".equals(errorCode)) {// 保存失败，部分荒料不存在，可能已经出库
			errorDescript = "保存失败，部分荒料不存在，可能已经出库，请确认后重试";
		}else if ("NETWORK_ERROR".equals(errorCode)) {// 网络异常
			errorDescript = "网络异常，请检查网络设置";
		}else if ("USER_NUMBER_OVER".equals(errorCode)) {// 挂靠客户超限
			errorDescript = "贵公司旗下已经存在子账号，不可挂靠其他企业";
		} else {
			errorDescript = errorCode;
		}
		return errorDescript;
	}
}
