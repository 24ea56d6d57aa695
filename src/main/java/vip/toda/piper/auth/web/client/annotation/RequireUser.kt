package vip.toda.piper.auth.web.client.annotation

/**
 * RequireUser
 * 标注在HandleMethod上，要求请求必须携带已登录用户的utoken
 *
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class RequireUser
