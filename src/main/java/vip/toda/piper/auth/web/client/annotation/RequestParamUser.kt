package vip.toda.piper.auth.web.client.annotation

/**
 * RequestParamUser
 * 标注在User类型的参数上，由框架注入与请求关联的用户
 *
 */
@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class RequestParamUser
