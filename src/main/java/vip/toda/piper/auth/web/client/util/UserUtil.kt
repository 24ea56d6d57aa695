/*
 * Declares a class with an empty companion object and no members.
 */
package vip.toda.piper.auth.web.client.util

/**
 * UserUtil
 * 处理用户和工作环境相关的服务
 *
 */
class UserUtil {

	companion object
}
