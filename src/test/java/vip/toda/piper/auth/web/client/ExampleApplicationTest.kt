/*
 * Starts the example application and drives it through MockMvc, checking what each annotated
 * endpoint returns. Tests write online-user and permission rows straight into the database through
 * the shared SQLManager, then call an endpoint with the returned utoken. A refused request is
 * expected to come back with an empty body. Random UUID names and tokens keep rows written by
 * different tests apart, since they all share one database.
 */
package vip.toda.piper.auth.web.client

import java.util.Date
import java.util.UUID
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc
import org.springframework.boot.test.context.SpringBootTest
import org.springframework.test.web.servlet.MockMvc
import org.springframework.test.web.servlet.get
import vip.toda.piper.auth.web.client.example.ExampleApplication
import vip.toda.piper.data.common.DbUtil
import vip.toda.piper.data.entity.TodaUserOnline
import vip.toda.piper.data.entity.TodaUserPermission

/**
 * ExampleApplicationTest
 * 通过示例应用验证@RequireUser、@RequestParamUser和@RequirePermission
 *
 */
@SpringBootTest(classes = [ExampleApplication::class])
@AutoConfigureMockMvc
class ExampleApplicationTest(@Autowired val mvc: MockMvc) {

	/**
	 * Performs a GET and returns the body text, so a refused request reads as an empty string.
	 */
	private fun body(url: String) = mvc.get(url).andReturn().response.contentAsString

	/** 写入一个在线用户，返回其utoken */
	private fun login(name: String, time: Date = Date()): String {
		val token = UUID.randomUUID().toString()
		DbUtil.getSQLManager().insert(TodaUserOnline(token, name, "night", "B", time))
		return token
	}

	@Test
	fun `RequireUser refuses a request without a known token`() {
		// Covers a missing parameter, an empty value and a token with no row; the query is passed
		// as the failure message so a failing case names itself.
		for (query in listOf("", "?utoken=", "?utoken=unknown")) {
			assertEquals("", body("/me$query"), query)
		}
	}

	@Test
	fun `RequestParamUser receives the online user`() {
		val name = UUID.randomUUID().toString()
		// A fixed time makes the expected text predictable, since both this assertion and the
		// controller format it with Date.toString.
		val time = Date(1700000000000)
		assertEquals("$name night B $time", body("/me?utoken=${login(name, time)}"))
	}

	@Test
	fun `a handler without annotations needs no token`() {
		assertEquals("hello", body("/hello"))
	}

	@Test
	fun `RequirePermission refuses a user without both permissions`() {
		val name = UUID.randomUUID().toString()
		val token = login(name)
		assertEquals("", body("/report?utoken=$token"))
		// Holding one of the two required permissions is still not enough.
		DbUtil.getSQLManager().insert(TodaUserPermission(name, "report.view"))
		assertEquals("", body("/report?utoken=$token"))
	}

	@Test
	fun `RequirePermission refuses a request without a user`() {
		assertEquals("", body("/report"))
	}

	@Test
	fun `RequirePermission lets a user with both permissions through`() {
		val name = UUID.randomUUID().toString()
		val token = login(name)
		listOf("report.export", "report.view").forEach {
			DbUtil.getSQLManager().insert(TodaUserPermission(name, it))
		}
		assertEquals("report", body("/report?utoken=$token"))
	}
}
