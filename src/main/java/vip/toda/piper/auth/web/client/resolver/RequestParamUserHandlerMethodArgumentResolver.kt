/*
 * Supplies the current User to controller parameters marked @RequestParamUser: Spring asks
 * supportsParameter first, then resolveArgument reads the request's user attribute or looks up the
 * utoken parameter.
 */
package vip.toda.piper.auth.web.client.resolver

import org.springframework.core.MethodParameter
import org.springframework.web.bind.support.WebDataBinderFactory
import org.springframework.web.context.request.NativeWebRequest
import org.springframework.web.method.support.HandlerMethodArgumentResolver
import org.springframework.web.method.support.ModelAndViewContainer
import vip.toda.piper.auth.web.client.User
import vip.toda.piper.auth.web.client.annotation.RequestParamUser
import vip.toda.piper.auth.web.client.util.Authentication

/**
 * RequestParamUserHandlerMethodArgumentResolver
 * 从request中解析出关联在该request上的用户对象，通常由Interceptor在框架内部配置
 *
 */
class RequestParamUserHandlerMethodArgumentResolver : HandlerMethodArgumentResolver {
	/**
	 * Accepts User or any supertype of it, such as Any.
	 */
	override fun supportsParameter(parameter: MethodParameter): Boolean {
		// 仅解析标注了@RequestParamUser且类型是User的参数
		return parameter.parameterType.isAssignableFrom(User::class.java) && parameter.hasParameterAnnotation(
			RequestParamUser::class.java)
	}

	override fun resolveArgument(
		parameter: MethodParameter,
		mavContainer: ModelAndViewContainer?,
		webRequest: NativeWebRequest,
		binderFactory: WebDataBinderFactory?
	): Any? {
		// Returns null when no attribute exists and the token is missing or unknown.
		return Authentication.getUser(webRequest)
	}
}
