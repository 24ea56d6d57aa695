package vip.toda.piper.auth.web.client.annotation

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Repeatable
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Target(AnnotationTarget.FUNCTION)
@Repeatable
@Retention(AnnotationRetention.RUNTIME)
annotation class RequirePermission(
	vararg val value: String
)
