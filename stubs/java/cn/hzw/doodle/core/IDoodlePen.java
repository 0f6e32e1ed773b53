// Stand-in for Doodle's cn.hzw.doodle.core.IDoodlePen (library not served here): what the next touch makes.
package cn.hzw.doodle.core;

public interface IDoodlePen {
}
