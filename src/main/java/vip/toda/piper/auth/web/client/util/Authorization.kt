package vip.toda.piper.auth.web.client.util

import javax.servlet.http.HttpServletRequest
import vip.toda.piper.auth.web.client.annotation.RequirePermission

/**
 * Authorization
 * 判断一个请求是否具备指定权限的方法
 *
 */
class Authorization {
  companion object {

	  // TODO: 实现权限含义，判断一个请求，是否具备指定的权限
	  fun authorize(request: HttpServletRequest, requirePermissions: Array<RequirePermission>): Boolean {
		  // TODO: 进行权限认证
		  return true
	  }

  }
}
