/*
 * Checks that the request's user holds every permission named in all given @RequirePermission
 * annotations, loading that user's permission names from TodaUserPermission.
 */
package vip.toda.piper.auth.web.client.util

import javax.servlet.http.HttpServletRequest
import vip.toda.piper.auth.web.client.annotation.RequirePermission
import vip.toda.piper.data.common.DbUtil
import vip.toda.piper.data.entity.TodaUserPermission

/**
 * Authorization
 * 判断一个请求是否具备指定权限的方法
 *
 */
class Authorization {
  companion object {

	  /**
	   * 请求关联的用户须具备每个@RequirePermission中列出的全部权限
	   */
	  fun authorize(request: HttpServletRequest, requirePermissions: Array<RequirePermission>): Boolean {
		  val user = Authentication.getUser(request) ?: return false
		  val permissions = DbUtil.getSQLManager().query(TodaUserPermission::class.java)
			  .andEq("name", user.userName).select().map { it.permission }
		  // Example: annotations {a,b} and {c} need a, b and c all present; an annotation listing
		  // no names passes.
		  return requirePermissions.all { permissions.containsAll(it.value.asList()) }
	  }

  }
}
