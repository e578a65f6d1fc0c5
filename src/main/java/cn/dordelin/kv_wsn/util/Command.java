/*
 * Builds hex command frames as strings by joining the start marker, a caller-given sequence, a
 * data field and the end marker; each method is a stateless static builder.
 */
package cn.dordelin.kv_wsn.util;

import java.util.Locale;

// 指令格式：指令头(A5) + 序列号 + 数据 + 指令尾(5A)
public class Command {
	/**
	 * Fixed frame made of start marker, sequence "0000", the five FF filler bytes and the end
	 * marker.
	 */
	public static final String COMMAND_PING = "A50000FFFFFFFFFF5A";
	private static final String COMMAND_START = "A5";
	private static final String COMMAND_END = "5A";
	private static final String COMMAND_INITDATA = "FFFFFFFFFF";

	// 获取继电器命令
	public static String getRelayCommand(String sequence, String data) {
		return COMMAND_START + sequence + data + COMMAND_END;
	}

	// 获取心跳命令
	public static String getPingCommand(String sequence, String data) {
		return COMMAND_START + sequence + data + COMMAND_END;
	}

	// 获取设备心跳命令
	public static String getDevicePingCommand(String sequence) {
		return COMMAND_START + sequence + COMMAND_INITDATA + COMMAND_END;
	}

	// 获取智能插座命令
	public static String getSmartOutletCommand(String sequence, boolean state) {
		String str_state = "00";

		if (state) {
			str_state = "01";
		}
		// Data is one state byte plus four FF bytes, the same width as COMMAND_INITDATA.
		return COMMAND_START + sequence + str_state + "FFFFFFFF" + COMMAND_END;
	}
	
	// 获取数码管LED命令
	public static String getDigitalLEDCommand(String sequence, String data, boolean ledState) {
		String str_ledState = "00";
		
		final Locale locale = Locale.getDefault();
		final String regex = "(.{1})";
		// 每个字符前补 "0"
		data = data.replaceAll(regex, "0$1");
		if (ledState) {
			str_ledState = "01";
		}
		// Only the sequence is uppercased; data and LED state are appended as given.
		return COMMAND_START + sequence.toUpperCase(locale) + data + str_ledState + COMMAND_END;
	}
}
