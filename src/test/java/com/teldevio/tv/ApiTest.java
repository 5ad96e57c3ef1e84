/*
 * Robolectric tests of the starter module's API calls against a local HTTP server. Before each
 * test, AppHost restarts the process and a JSON file of channels, programs and showings is
 * written, served on a free port and set as starter._baseurl. Each test waits on one resumable sub
 * with AppHost.Waiter and compares one field of the returned documents, in order. Showing times
 * are relative to NOW and TODAY, so the expected lists hold on whatever day the tests run.
 */
package com.teldevio.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.Toast;

import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.sun.net.httpserver.HttpServer;

import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ApiTest {
	/**
	 * Taken once when the class loads, so the data and the app's clock drift apart by the seconds
	 * the tests take. The showings are hours apart, far more than that drift.
	 */
	private static final LocalDateTime NOW = LocalDateTime.now();
	private static final LocalDateTime TODAY = NOW.toLocalDate().atStartOfDay();
	private HttpServer server;

	/** A showing of an hour; the app writes its local time with a Z, and so does this data. */
	private static String showing(String programa, int canal, String titulo, LocalDateTime start) {
		DateTimeFormatter iso = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'");
		// id_revel copies the channel number, so a showing on channel 3 also has revel 3.
		return "{\"id_programa\":\"" + programa + "\",\"id_canal\":" + canal + ",\"id_revel\":" + canal + ",\"id_cidade\":1,\"titulo\":\""
				+ titulo + "\",\"dh_inicio\":\"" + start.format(iso) + "\",\"dh_fim\":\"" + start.plusHours(1).format(iso) + "\"}";
	}

	@Before
	public void start() throws Exception {
		AppHost.startProcess();
		String data = "{\"canal\":[{\"id_canal\":2,\"cn_canal\":20,\"nome\":\"TV Dois\",\"id_cidade\":1,\"extra\":1},"
				+ "{\"id_canal\":1,\"cn_canal\":4,\"nome\":\"Canal Um\",\"id_cidade\":1},"
				+ "{\"id_canal\":3,\"cn_canal\":9,\"nome\":\"Outra Cidade\",\"id_cidade\":2}],"
				+ "\"prog\":[{\"id_programa\":\"101\",\"titulo\":\"Jornal\"},{\"id_programa\":\"102\",\"titulo\":\"Filme\"}],"
				+ "\"exibicao\":[" + String.join(",", showing("101", 1, "past", NOW.minusHours(2)), showing("101", 1, "in1hour", NOW.plusHours(1)),
						showing("101", 2, "in30hours", NOW.plusHours(30)), showing("101", 1, "lastDay", TODAY.plusDays(7).plusHours(23)),
						showing("101", 1, "afterWeek", TODAY.plusDays(8).plusMinutes(30)), showing("102", 2, "other", NOW.plusMinutes(30)),
						showing("102", 3, "revel3", NOW.plusMinutes(30)), showing("102", 1, "in22hours", NOW.plusHours(22)),
						showing("103", 4, "dayEnd", TODAY.plusMinutes(22 * 60 + 30)), showing("103", 4, "dayStart", TODAY),
						showing("103", 4, "nextDay", TODAY.plusDays(1).plusMinutes(30)), showing("103", 4, "prevDay", TODAY.minusHours(2)))
				+ "]}";
		Path file = Files.createTempFile("api", ".json");
		Files.write(file, data.getBytes(StandardCharsets.UTF_8));
		// Port 0 lets the system pick a free port, and the real port is read back from the
		// server's address.
		server = apiserver.ApiServer.start(0, file);
		pointAt(server.getAddress().getPort());
	}

	@After
	public void stop() {
		server.stop(0);
	}

	static void pointAt(int port) {
		starter._baseurl = Base64.getEncoder().encodeToString(("http://127.0.0.1:" + port).getBytes(StandardCharsets.UTF_8));
	}

	@SuppressWarnings("unchecked")
	private static java.util.List<Object> field(Object docs, String name) {
		java.util.List<Object> values = new ArrayList<>();
		for (Object doc : (java.util.List<Object>) docs)
			values.add(((Map.MyMap) doc).get(name));
		return values;
	}

	@Test
	public void channelsOfTheCityInChannelNumberOrder() throws Exception {
		Object docs = new AppHost.Waiter(starter._getcanais()).get();
		// Only city 1's channels, sorted by cn_canal: Canal Um (4) comes before TV Dois (20), and
		// Outra Cidade is in city 2.
		assertEquals(Arrays.asList("Canal Um", "TV Dois"), field(docs, "nome"));
		// The data gives TV Dois an extra key, but the result has no such field, so both give
		// null.
		assertEquals(Arrays.asList(null, null), field(docs, "extra"));
	}

	@Test
	public void oneProgram() throws Exception {
		assertEquals(Arrays.asList("Filme"), field(new AppHost.Waiter(starter._getprograma("102")).get(), "titulo"));
	}

	@Test
	public void showingsOfAProgramFromNowToTheEndOfTheDayAWeekAhead() throws Exception {
		Object docs = new AppHost.Waiter(starter._getexibicoesprograma("101")).get();
		// Program 101 on any channel: past has already started, and afterWeek begins after the end
		// of the seventh day ahead. lastDay, at 23:00 on that day, is still inside the range.
		assertEquals(Arrays.asList("in1hour", "in30hours", "lastDay"), field(docs, "titulo"));
	}

	@Test
	public void theNext24HoursOfAListOfChannelsByChannelThenStart() throws Exception {
		List ids = new List();
		ids.Initialize();
		ids.Add(1);
		ids.Add(2);
		Object docs = new AppHost.Waiter(starter._getprogramacao(ids)).get();
		// Channels 1 and 2 in the next 24 hours, by channel and then by start: in1hour (+1h) and
		// in22hours (+22h) on channel 1, then other (+30m) on channel 2. in30hours is past the
		// window, and revel3 is on channel 3.
		assertEquals(Arrays.asList("in1hour", "in22hours", "other"), field(docs, "titulo"));
	}

	@Test
	public void oneChannelsWholeDay() throws Exception {
		Object docs = new AppHost.Waiter(starter._getprogramacaodia("4", System.currentTimeMillis())).get();
		// Channel 4 from today's midnight to the next: dayStart at 00:00 and dayEnd at 22:30.
		// prevDay and nextDay fall outside.
		assertEquals(Arrays.asList("dayStart", "dayEnd"), field(docs, "titulo"));
	}

	@Test
	public void anEmptyListGivesNullWithoutARequest() throws Exception {
		// Nothing listens on this port, so any request would fail and show a toast. Seeing no
		// toast shows that no request was made.
		pointAt(freePort());
		List ids = new List();
		ids.Initialize();
		assertNull(new AppHost.Waiter(starter._getprogramacao(ids)).get());
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void aFailedRequestShowsTheToastAndGivesNull() throws Exception {
		pointAt(freePort());
		assertNull(new AppHost.Waiter(starter._getcanais()).get());
		assertEquals("Falha na conexão, tente novamente", ShadowToast.getTextOfLatestToast());
		assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
	}

	private static int freePort() throws Exception {
		// Binding to port 0 yields a free port. The socket is closed before returning, so nothing
		// listens there.
		try (ServerSocket s = new ServerSocket(0)) {
			return s.getLocalPort();
		}
	}
}
