/*
 * Session storage base that adds a configuration file path, readable and settable, on top of the
 * resource-aware session data it inherits.
 */
package research.ch.cern.unicos.plugins.olproc.publication.session;

import research.ch.cern.unicos.plugins.olproc.common.session.ResourceAwareSessionDataStorage;

public abstract class DipCmwSession extends ResourceAwareSessionDataStorage {

  protected String configPath;

  public String getConfigPath() {
    return configPath;
  }

  public void setConfigPath(String configPath) {
    this.configPath = configPath;
  }
}
