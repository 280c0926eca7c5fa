package com.genexus.uifactory;

/**
 * Image cell of a subfile.
 */
public interface ISubfileImage
{
}
