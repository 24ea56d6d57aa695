package vip.toda.piper.data.entity

/**
 * TodaUserPermission
 * 用户权限表toda_user_permission的一行：用户名及其具备的一项权限
 *
 */
class TodaUserPermission(
	var name: String = "",
	var permission: String = ""
)
