/*
 * What Async.load hands its listener: parsed beans and a message.
 */
package tsou.lib.bean;

import java.util.List;

public class AsyncResult<T> {
	public enum ResultType { SUCCESS, FAIL }

	public List<T> list;
	public String msg;
}
