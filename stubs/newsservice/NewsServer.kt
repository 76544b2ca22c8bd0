// Stand-in for the news search service: serves news.tsv (uuid, type, title, source, time, content).
package newsservice

import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import com.template.common.net.News

import java.io.File
import java.net.InetSocketAddress

object NewsServer {

    private val news = File("stubs/newsservice/news.tsv").readLines().map {
        val field = it.split("\t")
        News(field[0], field[1].toInt(), field[2], field[3], field[4].toLong(), field[5])
    }

    /** GET /news?type=&page=: the news whose title holds the type, three a page. */
    fun start(port: Int) = HttpServer.create(InetSocketAddress("localhost", port), 0).apply {
        createContext("/news") { exchange ->
            val (type, page) = Regex("type=(.*)&page=(.*)").find(exchange.requestURI.query)!!.destructured
            val body = Gson().toJson(news.filter { it.title.contains(type) }.drop(page.toInt() * 3 - 3).take(3)).toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }
}
