package research.ch.cern.unicos.plugins.olproc.publication.service;

import java.io.IOException;
import java.io.InputStreamReader;

import javax.inject.Inject;
import javax.inject.Named;

import org.springframework.core.io.Resource;

import research.ch.cern.unicos.plugins.olproc.common.exception.GenericOlprocException;
import research.ch.cern.unicos.plugins.olproc.common.exception.OlprocFileNotFoundException;
import research.ch.cern.unicos.plugins.olproc.common.service.XMLFileUtilities;
import research.ch.cern.unicos.utilities.PathMatchingResourceLoader;

/**
 * Injectable bean that unmarshals XML either from the file system or from the classpath, depending
 * on the path text.
 */
@Named
public class XmlClasspathResourceLoader {

  private final XMLFileUtilities xmlFileUtilities;

  @Inject
  XmlClasspathResourceLoader(XMLFileUtilities xmlFileUtilities) {
    this.xmlFileUtilities = xmlFileUtilities;
  }

  /**
   * Loads the resource at the specified url to an object of the given class.
   *
   * If the path does not contain 'classpath' as value then the resource will be tried to be loaded
   * as a normal file.
   *
   * @param configPath
   *          the path to an XML resource. If it contains 'classpath' then it will be loaded from the
   *          classpath, otherwise it will be loaded as any other file.
   * @param c
   *          the class to which to unmarshall the resource
   * @return an object representing the resource at the given path.
   * @throws GenericOlprocException
   *           if the resource cannot be loaded; an {@link IOException} is reported as
   *           {@link OlprocFileNotFoundException}
   */
  public <T> T loadResource(String configPath, Class<T> c) throws GenericOlprocException {
    try {
      // This is a plain substring test. Any path containing 'classpath' anywhere, even inside a
      // directory or file name, goes through the resource loader instead of the file system.
      if (!configPath.contains("classpath")) {
        return xmlFileUtilities.loadGeneric(configPath, c);
      } else {
        Resource resource = PathMatchingResourceLoader.loadResource(configPath);
        // No charset is given, so the reader decodes with the platform default charset.
        return xmlFileUtilities.loadGeneric(new InputStreamReader(resource.getInputStream()), c);
      }
    } catch (IOException e) {
      throw new OlprocFileNotFoundException(e);
    }
  }
}
