package unnamed

import com.obraren.tool.network.response.IResponse

/** A request whose result comes to an IResponse (implemented by com.obraren.tool.network.NetRequest). */
interface NetworkCall {
    fun <T> request(response: IResponse<T>)
}
