/*
 * Builds one SQLManager from the classpath resource db.properties the first time it is asked for,
 * and hands that same instance to every caller afterwards.
 */
package vip.toda.piper.data.common

import java.util.Properties
import org.beetl.sql.core.ClasspathLoader
import org.beetl.sql.core.ConnectionSourceHelper
import org.beetl.sql.core.SQLManager
import org.beetl.sql.core.UnderlinedNameConversion
import org.beetl.sql.core.db.H2Style

/**
 * DbUtil
 * 数据库访问工具，按classpath中的db.properties建立唯一的SQLManager
 *
 */
class DbUtil {
	companion object {

		/**
		 * Kotlin's lazy runs this block once, under a lock, so concurrent first calls share one
		 * connection source.
		 */
		private val sqlManager: SQLManager by lazy {
			val props = Properties()
			DbUtil::class.java.getResourceAsStream("/db.properties").use { props.load(it) }
			val source = ConnectionSourceHelper.getSimple(
				props.getProperty("driver"), props.getProperty("url"),
				props.getProperty("user"), props.getProperty("password")
			)
			SQLManager(H2Style(), ClasspathLoader("/sql"), source, UnderlinedNameConversion())
		}

		fun getSQLManager(): SQLManager = sqlManager

	}
}
