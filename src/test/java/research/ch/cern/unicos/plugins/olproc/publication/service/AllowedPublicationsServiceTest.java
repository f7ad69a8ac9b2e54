/*
 * Tests the allowed-publications service and its config service on the example file classes, with
 * a new Spring context for each test that is closed after it. The tests cover several things:
 * merging attribute families from a resource folder with the file's rows, caching of that result,
 * errors reported on standard error for a missing resource folder or config file, the attribute
 * family lookup, and loading XML from a file path or the classpath.
 */
package research.ch.cern.unicos.plugins.olproc.publication.service;

import static java.util.Arrays.asList;
import static java.util.Collections.singletonMap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static research.ch.cern.unicos.plugins.olproc.publication.TestSupport.resource;
import static research.ch.cern.unicos.plugins.olproc.publication.TestSupport.stderrOf;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Map;
import java.util.TreeSet;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.util.FileSystemUtils;

import research.ch.cern.unicos.plugins.olproc.common.exception.GenericOlprocException;
import research.ch.cern.unicos.plugins.olproc.common.exception.OlprocFileNotFoundException;
import research.ch.cern.unicos.plugins.olproc.common.service.DeviceTypeFactoryUtils;
import research.ch.cern.unicos.plugins.olproc.publication.TestSupport;
import research.ch.cern.unicos.plugins.olproc.publication.dto.ComboboxChoicesDTO;
import research.ch.cern.unicos.plugins.olproc.publication.example.AllowedPublicationsFile;
import research.ch.cern.unicos.plugins.olproc.publication.example.ExampleAllowedPublicationsHelper;
import research.ch.cern.unicos.updates.registry.UabResource;
import research.ch.cern.unicos.utilities.IDeviceTypeFactory;

public class AllowedPublicationsServiceTest {

	@Rule
	public final TemporaryFolder temp = new TemporaryFolder();

	/**
	 * JUnit creates a new instance per test, so each test gets its own context, beans and caches.
	 */
	private final AnnotationConfigApplicationContext context = TestSupport.context();
	private final AllowedPublicationsConfigService configService = context.getBean(AllowedPublicationsConfigService.class);
	private final ExampleAllowedPublicationsHelper helper = context.getBean(ExampleAllowedPublicationsHelper.class);

	@After
	public void close() {
		context.close();
	}

	/**
	 * Looks the service bean up on every call; within one test this is the same singleton, so its
	 * cache carries over between calls.
	 */
	private ComboboxChoicesDTO choices(final File folder, final String configPath) {
		return context.getBean(AllowedPublicationsService.class)
				.getElements(new UabResource(folder), configPath, AllowedPublicationsFile.class, helper);
	}

	private static Map<String, String> row(final ComboboxChoicesDTO choices, final String type, final String element) {
		// Optional.get throws NoSuchElementException when the type or element is absent, which
		// fails the test.
		return choices.getDataForKey(type).get().getRowValuesForKey(element).get().getValues();
	}

	@Test
	public void mergesCommunicatedAttributesWithTheFileAndCachesThemPerResource() throws Exception {
		final File folder = temp.newFolder();
		// Works on copies so the test can delete both sources later and show that the second call
		// never reads them.
		FileSystemUtils.copyRecursively(resource("resource"), folder);
		final File config = temp.newFile();
		Files.copy(resource("allowed-publications.xml").toPath(), config.toPath(), StandardCopyOption.REPLACE_EXISTING);

		final ComboboxChoicesDTO choices = choices(folder, config.getPath());

		// MPosR's whole row is its family default, while PosSt's row holds only the file's publish
		// value. This shows a file row replaces the default row instead of merging into it.
		assertEquals(new TreeSet<>(asList("HFPos", "MPosR", "PosSt")), new TreeSet<>(choices.getListOfOptions("AnalogInput").get()));
		assertEquals(singletonMap("family", ".ProcessOutput."), row(choices, "AnalogInput", "MPosR"));
		assertEquals(singletonMap("publish", "onChange"), row(choices, "AnalogInput", "PosSt"));
		assertEquals(asList("OpenSt"), choices.getListOfOptions("Valve").get());

		assertTrue(FileSystemUtils.deleteRecursively(folder));
		assertTrue(config.delete());
		// With the folder and config file both deleted, getting back the same instance shows the
		// result is cached by resource and config path.
		assertSame(choices, choices(folder, config.getPath()));
	}

	@Test
	public void anUnreadableResourceIsReportedAndNotCached() throws Exception {
		// The folder does not exist yet, so loading the device type factory fails.
		final File folder = new File(temp.getRoot(), "resource");
		// The failure is printed and gives a result without AnalogInput data rather than an
		// exception.
		final String err = stderrOf(() -> assertFalse(choices(folder, "").getDataForKey("AnalogInput").isPresent()));
		assertTrue(err, err.contains("ERROR [DATA]: Error when loading device type factory for resources " + folder));

		FileSystemUtils.copyRecursively(resource("resource"), folder);
		// Once the folder exists, the same folder loads, which shows the earlier failure was not
		// cached.
		stderrOf(() -> assertTrue(choices(folder, "").getDataForKey("AnalogInput").isPresent()));
	}

	@Test
	public void aConfigFileThatCannotBeLoadedIsReportedAndGivesTheDefaults() throws Exception {
		final String err = stderrOf(() -> {
			final ComboboxChoicesDTO choices = choices(resource("resource"), "missing.xml");
			// The resource still supplies the defaults: PosSt gets its family, while Valve, with
			// no default here and no file rows, is absent.
			assertEquals(singletonMap("family", ".ProcessInput."), row(choices, "AnalogInput", "PosSt"));
			assertFalse(choices.getDataForKey("Valve").isPresent());
		});
		assertTrue(err, err.contains("ERROR [DATA]: Error when loading allowed publications from missing.xml"));
	}

	@Test
	public void attributeFamilyOfADpeFollowsTheDeviceOutputs() throws Exception {
		final IDeviceTypeFactory factory = context.getBean(DeviceTypeFactoryUtils.class)
				.getInstance(new UabResource(resource("resource")));
		assertEquals(".ProcessInput.", configService.getPVSSAttributeFamily("PosSt", "AnalogInput", factory));
		assertEquals(".ProcessOutput.", configService.getPVSSAttributeFamily("MPosR", "AnalogInput", factory));

		// An attribute the Valve type lacks gives an empty string and a warning instead of
		// throwing.
		final String err = stderrOf(() -> assertEquals("", configService.getPVSSAttributeFamily("PosSt", "Valve", factory)));
		assertTrue(err, err.contains("WARNING [DATA]: Cannot retrieve attribute family name for: PosSt (Valve)."));
	}

	@Test
	public void loadsXmlFromAFileOrTheClasspath() throws Exception {
		final XmlClasspathResourceLoader loader = context.getBean(XmlClasspathResourceLoader.class);
		// The same file is read by absolute path and by a classpath: prefix; both give the two
		// device types, and the null factory shows getOptions does not need one.
		for (String path : asList(resource("allowed-publications.xml").getPath(), "classpath:allowed-publications.xml")) {
			final AllowedPublicationsFile file = loader.loadResource(path, AllowedPublicationsFile.class);
			assertEquals(new TreeSet<>(asList("AnalogInput", "Valve")), helper.getOptions(file, null).keySet());
		}
		try {
			// A missing plain path fails with a GenericOlprocException that is not the
			// file-not-found subtype; only the classpath form throws OlprocFileNotFoundException.
			loader.loadResource("missing.xml", AllowedPublicationsFile.class);
			fail();
		} catch (GenericOlprocException e) {
			assertFalse(e instanceof OlprocFileNotFoundException);
		}
		try {
			loader.loadResource("classpath:missing.xml", AllowedPublicationsFile.class);
			fail();
		} catch (OlprocFileNotFoundException e) {
			// expected
		}
	}
}
