package com.genexus.gx.deployment;

/**
 * An output processor the wizards offer: the text shown for it and the class run for it, which
 * has a public no-argument constructor and process(). Besides the built-in ones in DeploymentUtil,
 * deployment.ini lists more under [OutputProcessors] as Processor1=name,class, Processor2=...
 */
class OutputProcessor
{
	String description;
	String className;

	OutputProcessor(String description, String className)
	{
		this.description = description;
		this.className = className;
	}
}
