/*
 * Spring MVC interceptor that stops a request whose handler method carries @RequireUser when
 * Authentication.getUser finds no user, either as a request attribute or through a token lookup;
 * non-method handlers and unannotated methods pass.
 */
package vip.toda.piper.auth.web.client.interceptor

import javax.servlet.http.HttpServletRequest
import javax.servlet.http.HttpServletResponse
import org.springframework.web.method.HandlerMethod
import org.springframework.web.servlet.HandlerInterceptor
import vip.toda.piper.auth.web.client.annotation.RequireUser
import vip.toda.piper.auth.web.client.util.Authentication

/**
 * RequireUserHandlerInterceptor
 * 当请求的HandleMethod标注了@RequireUser的注解时，请求必须已经经过身份验证。未经
 * 身份验证的请求，将被终止。
 *
 */
class RequireUserHandlerInterceptor : HandlerInterceptor {
	override fun preHandle(
		request: HttpServletRequest,
		response: HttpServletResponse,
		handler: Any
	): Boolean {
		return if (handler is HandlerMethod) {
			val requireUser = handler.method.getAnnotation(RequireUser::class.java)
			// A found user is also stored on the request by getUser, so later steps reuse it
			// instead of querying again.
			if (requireUser != null) {
				// 添加了@requireUser annotation，需要request经过Auth的登录验证
				return if (Authentication.getUser(request) == null) {
					// 中断请求
					false
				} else {
					true
				}
			} else {
				true
			}
		} else {
			true
		}
	}
}
