/*
 * Resolves the caller of a request to a User: a User already stored under the "user" attribute
 * wins; otherwise the utoken parameter is matched against the atoken column of TodaUserOnline, and
 * the first matching row becomes a User with its shift, team and financial time. The servlet
 * variant stores the result back on the request, while the NativeWebRequest variant does not.
 */
package vip.toda.piper.auth.web.client.util

import javax.servlet.http.HttpServletRequest
import org.springframework.web.context.request.NativeWebRequest
import org.springframework.web.context.request.RequestAttributes
import vip.toda.piper.auth.web.client.User
import vip.toda.piper.auth.web.client.WorkContext
import vip.toda.piper.data.common.DbUtil
import vip.toda.piper.data.entity.TodaUserOnline

/**
 * Authentication
 * 系统身份认证相关的方法。主要检测请求中指定的token是否存在
 * 对应的用户
 *
 */
class Authentication {
	companion object {

		/**
		 * 从request中提取与之关联的用户信息。
		 */
		fun getUser(request: HttpServletRequest): User? {
			return ((request.getAttribute("user") as User?) ?: getUserByToken(request.getParameter("utoken")))?.let {
				// 将User关联到请求上
				request.setAttribute("user", it)
				it
			}
		}

		/**
		 * 通过登录后获得的utoken，生成一个user对象。
		 */
		private fun getUserByToken(token: String?): User? {
			// Null or empty tokens skip the database query.
			if (null == token || token == "") return null
			val userOnline =
				DbUtil.getSQLManager().query(TodaUserOnline::class.java).andEq("atoken", token).select()
					?.firstOrNull()
			return if (null != userOnline) {
				User(
					userName = userOnline.name,
					workContext = WorkContext(userOnline.shift, userOnline.team, userOnline.financialtime)
				)
			} else {
				null
			}
		}

		fun getUser(request: NativeWebRequest): User? {
			return (request.getAttribute("user", RequestAttributes.SCOPE_REQUEST) as User?) ?: getUserByToken(request.getParameter("utoken"))
		}

	}

}
