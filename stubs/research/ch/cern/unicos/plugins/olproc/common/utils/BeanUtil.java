// Stand-in for the host tool's common library, which is not served anywhere: static access
// to the beans of the Spring context that scanned it.
package research.ch.cern.unicos.plugins.olproc.common.utils;

import javax.inject.Named;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

@Named
public class BeanUtil implements ApplicationContextAware {

	private static ApplicationContext context;

	@Override
	public void setApplicationContext(final ApplicationContext applicationContext) {
		context = applicationContext;
	}

	public static <T> T getBean(final Class<T> beanClass) {
		return context.getBean(beanClass);
	}
}
