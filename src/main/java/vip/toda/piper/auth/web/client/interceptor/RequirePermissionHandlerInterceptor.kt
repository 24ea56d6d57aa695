/*
 * Spring MVC interceptor that, before a controller method runs, gathers every @RequirePermission
 * on it and lets the request through only when Authorization.authorize approves them all; handlers
 * that are not methods, and methods without the annotation, pass untouched.
 */
package vip.toda.piper.auth.web.client.interceptor

import javax.servlet.http.HttpServletRequest
import javax.servlet.http.HttpServletResponse
import org.springframework.web.method.HandlerMethod
import org.springframework.web.servlet.HandlerInterceptor
import vip.toda.piper.auth.web.client.annotation.RequirePermission
import vip.toda.piper.auth.web.client.util.Authorization

/**
 * RequirePermissionHandlerInterceptor
 * 当请求的HandleMethod标注了@RequirePermission的注解时，
 * 验证当前用户是否具备目标权限的权限，如果没有权限，将请求撤销
 *
 */
class RequirePermissionHandlerInterceptor() : HandlerInterceptor {

	override fun preHandle(
		request: HttpServletRequest,
		response: HttpServletResponse,
		handler: Any
	): Boolean {
		return if (handler is HandlerMethod) {
			// getAnnotationsByType also collects repeated annotations, so two @RequirePermission
			// lines both count.
			val requirePermissions = handler.method.getAnnotationsByType(RequirePermission::class.java)
			if (requirePermissions.isEmpty()) {
				true
			} else {
				return if (!Authorization.authorize(request, requirePermissions)) {
					// 撤销请求
					false
				} else {
					super.preHandle(request, response, handler)
				}
			}
		} else {
			true
		}
	}
}
