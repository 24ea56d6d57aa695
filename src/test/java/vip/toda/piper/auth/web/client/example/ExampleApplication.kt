/*
 * Spring Boot application used by the tests: it registers the user and permission interceptors and
 * the User argument resolver, then serves three endpoints, one with no annotations, one requiring
 * a logged-in user and one requiring two permissions.
 */
package vip.toda.piper.auth.web.client.example

import org.springframework.boot.SpringApplication
import org.springframework.boot.autoconfigure.SpringBootApplication
import org.springframework.web.bind.annotation.GetMapping
import org.springframework.web.bind.annotation.RestController
import org.springframework.web.method.support.HandlerMethodArgumentResolver
import org.springframework.web.servlet.config.annotation.InterceptorRegistry
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer
import vip.toda.piper.auth.web.client.User
import vip.toda.piper.auth.web.client.annotation.RequestParamUser
import vip.toda.piper.auth.web.client.annotation.RequirePermission
import vip.toda.piper.auth.web.client.annotation.RequireUser
import vip.toda.piper.auth.web.client.interceptor.RequirePermissionHandlerInterceptor
import vip.toda.piper.auth.web.client.interceptor.RequireUserHandlerInterceptor
import vip.toda.piper.auth.web.client.resolver.RequestParamUserHandlerMethodArgumentResolver

/**
 * ExampleApplication
 * 示例Web应用：注册拦截器和参数解析器，演示@RequireUser、@RequestParamUser和@RequirePermission
 *
 */
@SpringBootApplication(proxyBeanMethods = false)
class ExampleApplication : WebMvcConfigurer {
	override fun addInterceptors(registry: InterceptorRegistry) {
		// Interceptors run in registration order, so the user check comes before the permission
		// check.
		registry.addInterceptor(RequireUserHandlerInterceptor())
		registry.addInterceptor(RequirePermissionHandlerInterceptor())
	}

	override fun addArgumentResolvers(resolvers: MutableList<HandlerMethodArgumentResolver>) {
		// Lets parameters marked @RequestParamUser be filled with the user tied to the request.
		resolvers.add(RequestParamUserHandlerMethodArgumentResolver())
	}
}

@RestController
class ExampleController {
	@GetMapping("/hello")
	fun hello() = "hello"

	/**
	 * Returns name, shift, team and financial time separated by spaces; the test builds the same
	 * text from the row it inserted.
	 */
	@RequireUser
	@GetMapping("/me")
	fun me(@RequestParamUser user: User) = with(user.workContext) {
		"${user.userName} $shift $team $financialTime"
	}

	/**
	 * Both permissions are required; the tests show that a user holding only report.view is
	 * refused.
	 */
	@RequirePermission("report.view")
	@RequirePermission("report.export")
	@GetMapping("/report")
	fun report() = "report"
}

fun main(args: Array<String>) {
	SpringApplication.run(ExampleApplication::class.java, *args)
}
